/*
 * Routes a click by option code: DEFAULT_FLAG opens the shared options dialog, and any other code
 * finishes the activity.
 */
package com.demo.base.project.ui.preview_wallpaper

import android.view.View

class WallpaperOptionClickListener(
    private val activity: PreviewWallpaperActivity,
    private val option: Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            PreviewWallpaperActivity.DEFAULT_FLAG -> {
                activity.optionsDialog.show(activity.supportFragmentManager, "")
            }

            else -> activity.finish()
        }
    }

}
