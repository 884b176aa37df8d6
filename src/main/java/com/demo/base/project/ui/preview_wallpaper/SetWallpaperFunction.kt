/*
 * Applies the bitmap shown in the wallpaper preview as the device wallpaper on the chosen screens,
 * then reports the result through the activity. It is handed to OptionsDialog as a two-flag
 * function. If the preview is not a BitmapDrawable, nothing happens.
 */
package com.demo.base.project.ui.preview_wallpaper

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import com.demo.base.project.R
import databinding.PreviewWallpaperBinding

class SetWallpaperFunction(private val receiver: PreviewWallpaperActivity): (Boolean, Boolean) -> Unit {
    override fun invoke(homeScreen: Boolean, lockScreen: Boolean) {
        val binding = receiver.binding as PreviewWallpaperBinding
        val wallpaperManager = WallpaperManager.getInstance(receiver)
        val drawable = binding.preview.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            try {
                if (homeScreen) {
                    // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                    // backed up. Home and lock are set by separate calls.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                }
                if (lockScreen) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                }
                // A single flag picks its own message, and every other combination gets the
                // combined message.
                val message = when {
                    lockScreen && !homeScreen -> receiver.getString(R.string.text_wallpaper_set_success_lock)
                    homeScreen && !lockScreen -> receiver.getString(R.string.text_wallpaper_set_success_home)
                    else -> receiver.getString(R.string.text_wallpaper_set_success_both)
                }
                receiver.showStatus(message)
            } catch (e: Exception) {
                receiver.showToast(receiver.getString(R.string.msg_failed_to_set_wallpaper))
                e.printStackTrace()
            }
        }
    }
}
