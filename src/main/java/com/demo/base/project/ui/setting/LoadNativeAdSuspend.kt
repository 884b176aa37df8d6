/*
 * Requests a native ad for the settings screen when the user lacks premium, and hides the ad
 * container otherwise. SettingsFragment calls it on each premium-state emission. A loaded ad goes
 * to a DispatchLambda built with code 4, and a failed load hides the container.
 */
package com.demo.base.project.ui.setting

import android.view.View
import app.ads.DispatchLambda
import com.base.ads.NativeAdErrorListener
import com.demo.base.project.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

suspend fun SettingsFragment.LoadNativeAdSuspend(isPremium: Boolean) {


    val binding = this.binding
    if (!isPremium) {

        // With no attached activity nothing is requested, and the container keeps its current
        // visibility.
        this@LoadNativeAdSuspend.activity?.let { ctx ->
            val adUnitId  = getString(R.string.native_setting)
            val onAdLoaded = DispatchLambda(this, 4)
            val onAdFailed: () -> Unit = { binding.adContainer.visibility = View.GONE }
            // Ads are requested in batches of at most five
            var remaining = 1
            while (remaining > 0) {
                // With remaining starting at 1, count is 1, so one ad is requested, remaining
                // drops to 0 and the loop ends after a single pass.
                val count = if (remaining < 5) remaining else 5
                val loader = AdLoader.Builder(ctx, adUnitId)
                    .forNativeAd { ad -> onAdLoaded(ad) }
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .withAdListener(NativeAdErrorListener(onAdFailed, 1))
                    .build()
                loader.loadAds(AdRequest.Builder().build(), count)
                remaining -= count
            }
        }

    } else {
        binding.adContainer.visibility = View.GONE
        
    }


}
