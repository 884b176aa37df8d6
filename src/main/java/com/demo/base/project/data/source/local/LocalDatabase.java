package com.demo.base.project.data.source.local;

import androidx.room.L_2;

import localdb.VideoDao;

public abstract class LocalDatabase extends L_2 {
    /**
     * This is the only DAO exposed. LocalDatabase_Impl creates it on first call.
     */
    public abstract VideoDao getVideoDao();
}
