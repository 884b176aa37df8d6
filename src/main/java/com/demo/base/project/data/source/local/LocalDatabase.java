/*
 * Room database declaration exposing one DAO accessor, implemented by LocalDatabase_Impl.
 */
package com.demo.base.project.data.source.local;

import androidx.room.RoomDatabase;

import localdb.VideoDao;

public abstract class LocalDatabase extends RoomDatabase {
    public abstract VideoDao getVideoDao();
}
