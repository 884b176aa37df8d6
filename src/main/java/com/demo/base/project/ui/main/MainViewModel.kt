/*
 * Holds the main screen's data access and selection state. It loads video and wallpaper categories
 * from the remote API, flagging alternating items as premium. It keeps the current video and
 * category, which are null until assigned, and writes a category row to the local database inside
 * a transaction.
 */
package com.demo.base.project.ui.main

import android.app.Application
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.local.CategoryLocal
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import com.demo.base.project.ui.base.BaseViewModel
import repository.MediaRepository

class MainViewModel(
    application: Application,
    val repository: MediaRepository,
) : BaseViewModel(application) {

    var selectedVideo: Video? = null
    var selectedCategory: Category? = null

    /**
     * Each remote category is converted, then its videos at odd indexes get isPremium through
     * copy. For example, four videos end up flagged false, true, false, true. A null data list
     * stays null.
     */
    suspend fun loadCategories(): List<Category> {
        return repository.remoteDataSource.api.getVideoCategories().map { categoryRemote ->
            val category = categoryRemote.toCategory()
            val list = category.data
            // every second video is marked as premium
            val listPremium = if (list != null) {
                list.mapIndexed { index, video ->
                    if (index % 2 == 1) video.copy(isPremium = true) else video
                }
            } else {
                null
            }
            category.copy(data = listPremium)
        }
    }

    suspend fun loadWallpapers(): List<CategoryWallpaperRemote> {
        // Applies the same odd-index rule to each category's wallpapers, building copies rather
        // than changing the remote objects. Three wallpapers end up flagged false, true, false.
        return repository.remoteDataSource.api.getWallpaperCategories().map { categoryWallPaperRemote ->
            // every second wallpaper is marked as premium
            val walls = categoryWallPaperRemote.wallpapers.mapIndexed { index, wallpaperRemote ->
                if (index % 2 == 1) wallpaperRemote.copy(isPremium = true) else wallpaperRemote
            }
            categoryWallPaperRemote.copy(wallpapers = walls)
        }
    }

    /**
     * Blocking insert on the calling thread that returns the row id from executeInsert. The
     * statement is released before the transaction ends. setTransactionSuccessful is reached only
     * when binding and inserting did not throw, so on failure endTransaction closes the
     * transaction without marking it successful.
     */
    fun insertLocalCategory(categoryLocal: CategoryLocal): Long {
        val dao = repository.localDataSource.database.videoDao
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            val insertionAdapter = dao.categoryInsertionAdapter
            val statement = insertionAdapter.acquire()
            val id: Long
            try {
                insertionAdapter.bind(statement, categoryLocal)
                id = statement.executeInsert()
            } finally {
                insertionAdapter.release(statement)
            }
            dao.db.setTransactionSuccessful()
            return id
        } finally {
            dao.db.endTransaction()
        }
    }
}
