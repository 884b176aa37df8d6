/*
 * Static wrappers over library calls: a Room query run with maybeCopy false and no cancellation
 * signal, a Flow exposed as LiveData, a lazy value and a one-element list.
 */
package com.bumptech.glide

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow

/**
 * Helpers that R8 merged into one class, called under this name; each member is one call of a
 * library's public API.
 */
object d_2 {
    @JvmStatic
    fun F(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query, false, null)

    @JvmStatic
    fun <T> c(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    /**
     * lazy without a mode is synchronized, so initializer runs at most once even across threads.
     */
    @JvmStatic
    fun <T> y(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> z(element: T): List<T> = listOf(element)
}
