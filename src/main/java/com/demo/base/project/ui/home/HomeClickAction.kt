/*
 * Runs one click response selected by kind, casting owner, payload and extra to types that depend
 * on that kind. Kinds 0 and 1 expect a home fragment, a video and its category. Any other kind
 * expects an activity, a remote wallpaper category and a wallpaper fragment. A kind paired with
 * the wrong argument types fails with a ClassCastException at the first cast.
 */
package com.demo.base.project.ui.home

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import com.demo.base.project.ui.preview_call.PreviewCallActivity
import com.demo.base.project.ui.seall_wallpaper.SellAllWallpaperActivity
import com.demo.base.project.ui.wallpaper.WallpaperFragment
import util.VideoUtils

class HomeClickAction(
    private val owner: Any,
    private val payload: Parcelable,
    private val extra: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 both record the video in VideoUtils and open its preview together
            // with its category.
            0 -> {
                val fragment = owner as HomeFragment
                val video = payload as Video
                val category = extra as Category
                val item = video
                val section = category
                // If the fragment is detached, nothing is recorded and no screen opens.
                val activity = fragment.activity ?: return
                VideoUtils.onVideoSelected(item)
                fragment.startActivity(
                    PreviewCallActivity.newIntent(activity, item, section)
                )
            }
            1 -> {
                val fragment = owner as HomeFragment
                val video = payload as Video
                val category = extra as Category
                val item = video
                val section = category
                // Same detached-fragment guard as kind 0.
                val activity = fragment.activity ?: return
                VideoUtils.onVideoSelected(item)
                fragment.startActivity(
                    PreviewCallActivity.newIntent(activity, item, section)
                )
            }
            else -> {
                // Opens the see-all wallpaper screen with the category under key_category; the
                // activity serves only as the intent's context.
                val activity = owner as FragmentActivity
                val wallpaperCategory = payload as CategoryWallpaperRemote
                val fragment = extra as WallpaperFragment
                fragment.startActivity(
                    Intent(activity, SellAllWallpaperActivity::class.java).apply {
                        putExtra("key_category", wallpaperCategory)
                    }
                )
            }
        }
    }
}
