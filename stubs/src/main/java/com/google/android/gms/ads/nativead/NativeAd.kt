// Stand-in for the Google Mobile Ads SDK's native ads (com.google.android.gms.ads.nativead):
// a native ad is plain text and a solid icon; NativeAdView is a plain frame.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd private constructor(
    val headline: String?,
    val body: String?,
    val callToAction: String?,
    val icon: Image?,
) {
    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    /** Nothing is held outside the ad itself, so there is nothing to release. */
    fun destroy() {}

    companion object {
        /** The ad every load hands on: its text names the ad unit it was asked for. */
        internal fun plain(adUnitId: String) =
            NativeAd("Test ad", adUnitId, "Open", Image(ColorDrawable(Color.parseColor("#FB8C00"))))
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    private var ad: NativeAd? = null

    /** Keeps the ad this view shows; the app fills the registered views itself. */
    fun setNativeAd(nativeAd: NativeAd) {
        // Nothing is registered for click or impression tracking here, unlike the SDK's
        // NativeAdView, which tracks them on the views the app has assigned.
        ad = nativeAd
    }
}
