/*
 * Keeps the Room database together with one insertion adapter per table, and offers a blocking
 * insert of a single VideoLocal inside its own transaction.
 */
package localdb;

import androidx.room.RoomDatabase;

import app.localdb.LocalInsertionAdapter;

import com.demo.base.project.data.model.local.VideoLocal;

/**
 * The one DAO of LocalDatabase: it holds the database and the insertion adapters of both tables.
 * The queries are run by its callers (CallableTask, CategoryLocalFlowCollector).
 */
public final class VideoDao {
    public final RoomDatabase db;
    public final LocalInsertionAdapter videoInsertionAdapter;
    public final LocalInsertionAdapter categoryInsertionAdapter;

    public VideoDao(RoomDatabase db, int kind) {
        this.db = db;
        this.videoInsertionAdapter = new LocalInsertionAdapter(db, 0);
        this.categoryInsertionAdapter = new LocalInsertionAdapter(db, 1);
    }

    public void insert(VideoLocal video) {
        // Room throws here if called inside a suspending transaction, where this blocking
        // transaction may not run.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            videoInsertionAdapter.insert(video);
            // Reached only if the insert returns normally; if it throws, endTransaction below
            // rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
