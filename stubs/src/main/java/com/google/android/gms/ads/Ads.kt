// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): nothing is fetched. Every
// load succeeds, a little later on the main thread, with a plain ad made from its ad unit id;
// full-screen ads report shown, then (rewarded) the reward, then dismissed.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Hands a load result on later, on the main thread, as a network answer would come. */
internal fun deliver(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** The plain view the stand-in's ad views show: the ad's text on a light panel. */
internal fun adText(context: Context, text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setPadding(16, 16, 16, 16)
    setTextColor(Color.DKGRAY)
    setBackgroundColor(Color.parseColor("#FFF3E0"))
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

class RewardItem(val amount: Int, val type: String)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** A banner as wide as asked (in dp) and 50 dp high. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    class Builder(private val context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }

        /**
         * The options are ignored in this stub, while the SDK applies them to the native ads it
         * loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(adUnitId, onLoaded, adListener)
    }

    /** Hands [count] plain native ads to the listener, each followed by onAdLoaded. */
    fun loadAds(request: AdRequest, count: Int) = repeat(count) {
        deliver {
            onLoaded?.onNativeAdLoaded(NativeAd.plain(adUnitId))
            adListener?.onAdLoaded()
        }
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var size = AdSize(LayoutParams.MATCH_PARENT, 50)

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    /** Shows a plain banner with the ad unit's name, then reports it loaded. */
    fun loadAd(request: AdRequest) = deliver {
        removeAllViews()
        val height = (size.height * resources.displayMetrics.density).toInt()
        addView(adText(context, "Ad: $adUnitId"), LayoutParams(LayoutParams.MATCH_PARENT, height))
        adListener?.onAdLoaded()
    }
}
