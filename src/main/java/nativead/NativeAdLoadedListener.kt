/*
 * Adapts a Kotlin callback to the ads SDK's native-ad listener and passes each loaded ad through
 * unchanged.
 */
package nativead

import com.google.android.gms.ads.nativead.NativeAd

/** Hands each loaded native ad to [onLoaded]; kind only tells merged listeners apart. */
class NativeAdLoadedListener(
    private val onLoaded: (NativeAd) -> Any?,
    private val kind: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // The callback's return value is discarded.
        onLoaded(ad)
    }
}
