/*
 * Wallpaper list screen whose mutable list is shared by reference with a lazily built adapter.
 * LoadWallpapersSuspend fills that list in the lifecycle scope. When views are set up, the adapter
 * is attached with a vertical layout and one native ad is requested into templateView. Wallpaper
 * taps reach WallpaperClickReference, and see-all taps reach CategorySeeAllReference.
 */
package com.demo.base.project.ui.wallpaper

import adapters.WallpaperAdapter
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.ads.NativeAdErrorListener
import com.demo.base.project.R
import com.demo.base.project.ui.base.BaseFragment
import com.demo.base.project.ui.main.MainViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import databinding.WallpaperBinding
import kotlinx.coroutines.launch

class WallpaperFragment : BaseFragment<WallpaperBinding>() {
    /**
     * Scoped to the host activity, so fragments of that activity share one MainViewModel.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Typed as Any so items of mixed kinds fit. LoadWallpapersSuspend edits this same instance, so
     * the adapter sees every change.
     */
    val wallpapers = ArrayList<Any>()

    override fun inflateBinding(inflater: LayoutInflater): WallpaperBinding =
        WallpaperBinding.inflate(layoutInflater)

    /**
     * Created on first access, from initViews or from LoadWallpapersSuspend, whichever reads it
     * first.
     */
    val adapter by lazy { WallpaperAdapter(wallpapers, WallpaperClickReference(this), CategorySeeAllReference(this)) }

    override fun observeData() {
        viewModel.run {
            lifecycleScope.launch {
                LoadWallpapersSuspend(this@run)
            }
        }
    }


    override fun initViews() {
        binding.apply {
            activity?.let { activityContext ->
                wallpaperList.adapter = adapter
                wallpaperList.layoutManager = LinearLayoutManager(activityContext)
            }
            // A loaded native ad goes into templateView. A failure is ignored and leaves the
            // template unchanged.
            activity?.let { ctx ->
                val nativeAdUnitID = getString(R.string.native_wallpaper)
                val onAdLoaded: (NativeAd) -> Unit = { ad -> templateView.setNativeAd(ad) }
                val onAdFailed: () -> Unit = {}
                // Ads are requested in batches of at most five
                var remaining = 1
                while (remaining > 0) {
                    // With remaining starting at 1, count is 1, so one ad is requested and the
                    // loop ends after a single pass.
                    val count = if (remaining >= 5) 5 else remaining
                    val loader = AdLoader.Builder(ctx, nativeAdUnitID)
                        .forNativeAd { ad -> onAdLoaded(ad) }
                        .withNativeAdOptions(NativeAdOptions.Builder().build())
                        .withAdListener(NativeAdErrorListener(onAdFailed, 1))
                        .build()
                    loader.loadAds(AdRequest.Builder().build(), count)
                    remaining -= count
                }
            }

        }

    }


}
