/*
 * Runs as a suspend function for each billing value. On false it builds an AdLoader for the
 * language native ad unit and requests ads; on true it hides the ad container. Each loaded ad goes
 * to LanguageCallback mode 0, and a failed load hides the container through NativeAdErrorListener.
 */
package com.demo.base.project.ui.language

import androidx.core.view.isVisible
import com.base.ads.NativeAdErrorListener
import com.demo.base.project.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import databinding.ActivityLanguageBinding

class NativeAdLoader(
    private val activity: LanguageActivity
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(p1: Boolean) {
        val binding = activity.getBinding() as ActivityLanguageBinding
        if (!p1) {
            val adUnitId = activity.getString(R.string.native_language)
            val onLoaded = LanguageCallback(activity, 0)
            val onFailed = { binding.adContainer.isVisible = false }
            // Requests the ads in batches of at most five
            var remaining = 1
            while (remaining > 0) {
                // remaining starts at 1, so the first pass requests one ad, remaining drops to 0
                // and the loop ends after a single load.
                val batch = if (remaining < 5) remaining else 5
                val loader = AdLoader.Builder(activity, adUnitId)
                    .forNativeAd { onLoaded(it) }
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .withAdListener(NativeAdErrorListener(onFailed, 1))
                    .build()
                loader.loadAds(AdRequest.Builder().build(), batch)
                remaining -= batch
            }
        } else {
            binding.adContainer.isVisible = false
        }
    }
}
