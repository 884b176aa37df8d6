/*
 * Concrete Room database over the VideoLocal and CategoryLocal tables. createOpenHelper builds the
 * SQLite open helper, whose RoomOpenHelper callback hands schema work to SchemaDelegate. The
 * invalidation tracker watches the same two tables, and SchemaDelegate.onOpen gives it the opened
 * database. getVideoDao lazily creates one shared DAO, and clearAllTables empties both tables in
 * one transaction.
 */
package com.demo.base.project.data.source.local;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.room.migration.Migration;

import localdb.VideoDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Volatile, so the unlocked read in getVideoDao sees a DAO fully built by another thread.
     */
    public volatile VideoDao _videoDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps register no shadow tables and no views, so only the two named tables
        // are observed.
        return new InvalidationTracker(this, hashMap, hashMap2, "VideoLocal", "CategoryLocal");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; RoomOpenHelper compares the identity hash stored in the file with
        // these strings when the database is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this, 1, 1), "4c07bd6384df792f83aa0afffcaa3d66", "35b8fa8f99cdefba36328ed2eff1cc14");
        Context context = configuration.context;
        // The helper builder below needs a context, so a missing one stops setup here.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name)
                .callback(openCallback)
                .noBackupDirectory(false).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        // No auto-migrations are declared, so this list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // VideoDao is registered with an empty list, so it requires no type converters.
        hashMap.put(VideoDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final VideoDao getVideoDao() {
        VideoDao videoDao;
        // The fast path skips the lock once the DAO exists. The second check inside the lock stops
        // two threads from each building a DAO.
        if (this._videoDao != null) {
            return this._videoDao;
        }
        synchronized (this) {
            if (this._videoDao == null) {
                this._videoDao = new VideoDao(this, 0);
            }
            videoDao = this._videoDao;
        }
        return videoDao;
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, since the deletes block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if the second throws, the first is rolled
            // back too.
            super.beginTransaction();
            db.execSQL("DELETE FROM `VideoLocal`");
            db.execSQL("DELETE FROM `CategoryLocal`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction whether or not the deletes succeeded. The FULL checkpoint
            // writes the WAL back into the main database file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
        }
    }

    /** The schema of "saved.db": the tables that LocalInsertionAdapter writes and the queries read. */
    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final LocalDatabase_Impl database;

        SchemaDelegate(LocalDatabase_Impl database, int version, int unused) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // idCategory is a plain integer with no foreign-key constraint, so its values are not
            // checked against CategoryLocal.
            db.execSQL("CREATE TABLE IF NOT EXISTS `VideoLocal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCategory` INTEGER NOT NULL, `name` TEXT, `uriThumb` TEXT, `uriVideo` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryLocal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the same identity hash that is passed to RoomOpenHelper, so the next open can
            // confirm the schema on disk matches.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c07bd6384df792f83aa0afffcaa3d66')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops only the two data tables; room_master_table stays.
            db.execSQL("DROP TABLE IF EXISTS `VideoLocal`");
            db.execSQL("DROP TABLE IF EXISTS `CategoryLocal`");
        }

        /**
         * RoomOpenHelper has already called createAllTables by this point, so nothing extra is
         * needed.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Without these the invalidation tracker never starts, and flows never re-emit.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
        }
    }
}
