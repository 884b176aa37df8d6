/*
 * Shows the wallpapers of one category, read from the "key_category" intent extra, in a
 * single-column list with a title, a back button and a native ad. initViews copies the extra's
 * wallpapers into the shared wallpapers list and notifies the adapter. setupViews attaches that
 * same adapter to the list, sets the title and requests ads into the template view. inflateBinding
 * builds the screen binding, and it throws if any required view check comes back null.
 */
package com.demo.base.project.ui.seall_wallpaper

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.ads.NativeAdErrorListener
import com.bumptech.glide.e_2
import com.demo.base.project.R
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import com.demo.base.project.ui.base.BaseActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import databinding.SellAllWallpaperBinding
import wallpapers.WallpaperAdapter
import wallpapers.WallpaperClickFunction
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote

class SellAllWallpaperActivity : BaseActivity<SellAllWallpaperBinding>() {
    /**
     * The adapter keeps this same list, so initViews refills it in place rather than
     * replacing it.
     */
    val wallpapers = arrayListOf<WallpaperRemote>()
    /**
     * The adapter is created on first access, from whichever of initViews or setupViews touches it
     * first. In both cases it wraps the same wallpapers list and a WallpaperClickFunction bound to
     * this activity.
     */
    val adapter by lazy {
        WallpaperAdapter(wallpapers, WallpaperClickFunction(this))
    }

    override fun initViews() {
        val model = intent?.getParcelableExtra<CategoryWallpaperRemote>("key_category")
        // A missing extra and a null wallpaper list both give an empty list. In that case the
        // screen shows no items instead of failing.
        val data = model?.wallpapers ?: emptyList()
        wallpapers.clear()
        wallpapers.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun bindListeners() {
        // The binding is cast to the concrete type to reach btnBack. Kotlin's as throws if the
        // base class holds a binding of any other type.
        val screenBinding = binding as SellAllWallpaperBinding
        screenBinding.btnBack.setOnClickListener { finish() }
    }

    override fun setupViews() {
        val screenBinding = binding as SellAllWallpaperBinding
        val model = intent?.getParcelableExtra<CategoryWallpaperRemote>("key_category")
        screenBinding.rvList.apply {
            adapter = this@SellAllWallpaperActivity.adapter
            layoutManager = GridLayoutManager(this@SellAllWallpaperActivity, 1)
        }

        // A missing extra leaves the title empty.
        screenBinding.tvName.text = model?.category ?: ""
        val adUnitId = getString(R.string.native_all_2)
        // Native ads are requested in batches of at most five.
        var remaining = 1
        // remaining starts at 1, so count is min(1, 5) = 1. One ad is requested, remaining drops
        // to 0, and the loop ends after a single pass.
        while (remaining > 0) {
            val count = if (remaining < 5) remaining else 5
            // Every ad that loads is handed to the same templateView, so a later ad replaces an
            // earlier one. Load errors go to a listener whose body is empty.
            val adLoader = AdLoader.Builder(this, adUnitId)
                .forNativeAd { nativeAd -> screenBinding.templateView.setNativeAd(nativeAd) }
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .withAdListener(NativeAdErrorListener { })
                .build()
            adLoader.loadAds(AdRequest.Builder().build(), count)
            remaining -= count
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SellAllWallpaperBinding {
        val view = layoutInflater.inflate(2131558435, null, false)
        // missingId is set to each ID just before that ID is checked. When a check returns null,
        // the exception below therefore names the first missing view. The root itself is cast to
        // ConstraintLayout separately, and that cast throws if the inflated view is another type.
        var missingId = 2131361976
        if (e_2.l<ConstraintLayout>(view, 2131361976) != null) {
            missingId = 2131362158
            val btnBack = e_2.l<ImageView>(view, 2131362158)
            if (btnBack != null) {
                val root = view as ConstraintLayout
                missingId = 2131362281
                val templateView = e_2.l<TemplateView>(view, 2131362281)
                if (templateView != null) {
                    missingId = 2131362338
                    val rvList = e_2.l<RecyclerView>(view, 2131362338)
                    if (rvList != null) {
                        missingId = 2131362511
                        val tvName = e_2.l<TextView>(view, 2131362511)
                        if (tvName != null) {
                            return SellAllWallpaperBinding(root, btnBack, templateView, rvList, tvName)
                        }
                    }
                }
            }
        }
        // This line is reached only when a check returned null. getResourceName turns missingId
        // into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object
}
