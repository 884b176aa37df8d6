/*
 * Adapts a flow of stored categories into a flow of common categories. For each incoming list,
 * every CategoryLocal is paired with the videos whose idCategory equals its id, read with a
 * hand-bound Room query, and the converted list is emitted to the wrapped collector. One query
 * runs per category, synchronously inside emit, so the time an emission takes grows with the
 * number of categories.
 */
package com.demo.base.project.ui.main

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.local.CategoryLocal
import com.demo.base.project.data.model.local.VideoLocal
import kotlinx.coroutines.flow.FlowCollector

class CategoryLocalFlowCollector(
    private val upstream: FlowCollector<List<Category>>,
    private val viewModel: MainViewModel,
) : FlowCollector<List<CategoryLocal>> {
    override suspend fun emit(value: List<CategoryLocal>) {
        upstream.emit(
            value.map { categoryLocal ->
                val dao = viewModel.repository.localDataSource.database.videoDao
                // Acquires a pooled query with one argument slot; the finally block releases it
                // once the cursor is closed.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM videolocal WHERE idCategory = ?", 1)
                query.bindLong(1, categoryLocal.id.toLong())
                // Room's guard against issuing this blocking read from inside a suspending
                // transaction; it runs before the cursor is opened.
                dao.db.assertNotSuspendingTransaction()
                val cursor: Cursor = com.bumptech.glide.d_2.F(dao.db, query)
                val videos: ArrayList<VideoLocal>
                try {
                    val idIndex = com.bumptech.glide.c_2.F(cursor, "id")
                    val idCategoryIndex = com.bumptech.glide.c_2.F(cursor, "idCategory")
                    val nameIndex = com.bumptech.glide.c_2.F(cursor, "name")
                    val uriThumbIndex = com.bumptech.glide.c_2.F(cursor, "uriThumb")
                    val uriVideoIndex = com.bumptech.glide.c_2.F(cursor, "uriVideo")
                    // The list is sized to the row count, so a category with no matching rows
                    // still maps, with an empty video list.
                    videos = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val videoLocal = VideoLocal()
                        videoLocal.id = cursor.getInt(idIndex)
                        videoLocal.idCategory = cursor.getInt(idCategoryIndex)
                        // Nullable text columns become empty strings instead of failing on read.
                        videoLocal.name =
                            if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex)
                        videoLocal.uriThumb =
                            if (cursor.isNull(uriThumbIndex)) "" else cursor.getString(uriThumbIndex)
                        videoLocal.uriVideo =
                            if (cursor.isNull(uriVideoIndex)) "" else cursor.getString(uriVideoIndex)
                        videos.add(videoLocal)
                    }
                } finally {
                    // Runs even if a column read throws, so the exception propagates without
                    // leaving the cursor open or the pooled query unreleased.
                    cursor.close()
                    query.release()
                }
                // The matched rows are converted to the common Video type before the Category is
                // built.
                categoryLocal.toCategory(
                    videos.map(VideoLocal::toVideo)
                )
            }
        )
    }
}
