package com.demo.base.project.ui.wallpaper

import androidx.core.view.isVisible
import com.demo.base.project.R
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.main.MainViewModel
import retrofit2.HttpException
import java.io.IOException

suspend fun WallpaperFragment.LoadWallpapersSuspend(mainViewModel: MainViewModel) {

    // Refills wallpapers in place because the adapter was built from that list. An empty result
    // shows the empty-state layout. An HTTP or I/O failure shows a toast.
    try {
        val walpapersList = mainViewModel.loadWallpapers()
        wallpapers.clear()
        wallpapers.addAll(walpapersList)
        binding.emptyStateLayout.isVisible = walpapersList.isEmpty()
        adapter.notifyDataSetChanged()
    } catch (e: HttpException) {
        val message = getString(R.string.no_wallpapers_found)
        (activity as BaseActivity<*>?)?.showToast(message)
    } catch (e: IOException) {
        (activity as BaseActivity<*>?)?.showToast(getString(R.string.no_wallpapers_found))
    }

}
