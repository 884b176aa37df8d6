/*
 * One listener per preview load; it reads nothing from the request and only changes the progress
 * bar's visibility.
 */
package com.demo.base.project.ui.preview_wallpaper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.PreviewWallpaperBinding

/** Hides the preview's progress bar once the image has loaded or failed; Glide then goes on as usual. */
class ImageLoadListener(
    private val context: Context,
    private val binding: PreviewWallpaperBinding
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.progressBar.visibility = View.GONE
        // Returning false lets Glide still hand the failure to the target, which can then show an
        // error drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.progressBar.visibility = View.GONE
        // Returning false lets Glide set the drawable on the target; true would mean the listener
        // had done that itself.
        return false
    }
}
