package com.demo.base.project.data.source.local;

import android.content.Context;

import androidx.room.O_2;
import androidx.room.j_2;
import androidx.room.u_2;

import migration.DbMigration;

import localdb.VideoDao;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.SchemaDelegate;

public final class LocalDatabase_Impl extends LocalDatabase {
    public volatile VideoDao _videoDao;

    @Override
    public final u_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Tracks the VideoLocal and CategoryLocal tables. Both maps are empty.
        return new u_2(this, hashMap, hashMap2, "VideoLocal", "CategoryLocal");
    }

    @Override
    public final OpenHelper e(j_2 configuration) {
        // The schema delegate is given 1 for both version arguments.
        O_2 openCallback = new O_2(configuration, new SchemaDelegate(this, 1, 1), "4c07bd6384df792f83aa0afffcaa3d66", "35b8fa8f99cdefba36328ed2eff1cc14");
        Context context = configuration.b;
        // Throws before any open helper is built if no context is set.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OpenHelperConfig helperConfig = new OpenHelperConfig();
        helperConfig.context = context;
        helperConfig.name = configuration.c;
        helperConfig.callback = openCallback;
        // The database file stays in the regular storage directory.
        helperConfig.useNoBackupDirectory = false;
        return configuration.a.create(helperConfig);
    }

    @Override
    public final List f() {
        // No migrations are registered.
        return Arrays.asList(new DbMigration[0]);
    }

    @Override
    public final Set g() {
        return new HashSet();
    }

    @Override
    public final Map h() {
        HashMap hashMap = new HashMap();
        // Only VideoDao is listed, and it maps to an empty list.
        hashMap.put(VideoDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final VideoDao getVideoDao() {
        VideoDao videoDao;
        // Double-checked locking: the volatile field means the unlocked read sees a fully built
        // DAO, and the lock ensures only one VideoDao is ever created.
        if (this._videoDao != null) {
            return this._videoDao;
        }
        synchronized (this) {
            if (this._videoDao == null) {
                this._videoDao = new VideoDao(this, 0);
            }
            // Read inside the lock, so a caller that lost the race returns the instance the winner
            // stored.
            videoDao = this._videoDao;
        }
        return videoDao;
    }
}
