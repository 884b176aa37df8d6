/*
 * Displays one remote wallpaper, taken from the intent's WallpaperRemote extra, and offers to set
 * it or download it through a shared options dialog. inflateBinding builds a
 * PreviewWallpaperBinding by hand, and setupViews loads the image into preview with Glide. The
 * helper functions later read the bitmap back from that same view. WallpaperOptionClickListener
 * decides for each button whether to open the dialog or finish. showStatus is how the helpers
 * report results, in a banner that hides itself.
 */
package com.demo.base.project.ui.preview_wallpaper

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.demo.base.project.R
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.base.BaseActivity
import com.google.android.play.core.assetpacks.T_2
import common.OptionsDialog
import databinding.PreviewWallpaperBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewWallpaperActivity : BaseActivity<ViewBinding>() {

    /**
     * Created on first access, so both helpers are built only when the dialog is first needed.
     * Each helper keeps this activity to reach its binding and showStatus.
     */
    val optionsDialog by lazy {
        OptionsDialog(SetWallpaperFunction(this), DownloadImageFunction(this))
    }

    companion object {
        const val KEY_WALLPAPER = "key_wallpaper"
        /**
         * Option codes for WallpaperOptionClickListener: DEFAULT_FLAG opens the options dialog,
         * and any other value, HOME_SCREEN included, finishes the activity.
         */
        const val DEFAULT_FLAG = 0
        const val HOME_SCREEN = 1
    }

    /**
     * Sets id before each lookup so the exception names the first missing view. The root must be a
     * ConstraintLayout, because it is cast before the last two lookups.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_preview_wallpaper, null, false)
        var id = R.id.set
        val set: ImageView? = e_2.l(view, id)
        if (set != null) {
            id = R.id.toolbar
            val toolbar: ConstraintLayout? = e_2.l(view, id)
            if (toolbar != null) {
                id = R.id.download
                val download: ImageView? = e_2.l(view, id)
                if (download != null) {
                    id = R.id.preview
                    val preview: ImageView? = e_2.l(view, id)
                    if (preview != null) {
                        id = R.id.container
                        val container: LinearLayout? = e_2.l(view, id)
                        if (container != null) {
                            val rootView = view as ConstraintLayout
                            id = R.id.progressBar
                            val progressBar: ProgressBar? = e_2.l(view, id)
                            if (progressBar != null) {
                                id = R.id.textStatus
                                val textStatus: TextView? = e_2.l(view, id)
                                if (textStatus != null) {
                                    return PreviewWallpaperBinding(rootView, set, download, preview, container, progressBar, textStatus)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        val binding = this.binding as PreviewWallpaperBinding

        binding.set.setOnClickListener(
            WallpaperOptionClickListener(
                this,
                DEFAULT_FLAG
            )
        )

        // The download button gets HOME_SCREEN, which the listener handles by finishing the
        // activity.
        binding.download.setOnClickListener(
            WallpaperOptionClickListener(
                this,
                HOME_SCREEN
            )
        )
    }

    override fun setupViews() {
        val binding = this.binding as PreviewWallpaperBinding
        val wallpaper = intent.getParcelableExtra<WallpaperRemote>(KEY_WALLPAPER)

        val context = this
        // The set and download helpers act only once the loaded image sits in preview as a
        // BitmapDrawable. Before that, invoking them does nothing.
        Glide.with(context).load(wallpaper?.image)
            .listener(ImageLoadListener(context, binding))
            .into(binding.preview)
    }

    /**
     * Each call launches its own 3000 ms hide. If a second message is shown 2 s after a first, the
     * first timer hides it about 1 s later.
     */
    fun showStatus(statusText: String) = with(this.binding as PreviewWallpaperBinding){
        container.visibility = View.VISIBLE
        textStatus.text = statusText
       T_2.g(this@PreviewWallpaperActivity).launch(Dispatchers.Main) {
           delay(3000)
           container.visibility = View.GONE
       }
    }

}
