/*
 * Places a loaded banner AdView into its container and reports load failures to the caller.
 */
package com.base.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Puts the banner into [container] once it loads; a failure runs [onFailed]. */
class BannerAdListener(
    private val adView: AdView,
    private val container: FrameLayout,
    private val onFailed: () -> Unit
) : AdListener() {
    override fun onAdLoaded() {
        // A refreshed banner calls onAdLoaded again while already attached; this check skips
        // addView, which rejects a view that still has a parent.
        if (adView.parent == null) {
            container.removeAllViews()
            container.addView(adView)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        onFailed()
    }
}
