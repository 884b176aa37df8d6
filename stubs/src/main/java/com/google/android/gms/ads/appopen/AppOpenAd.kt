// Stand-in for the Google Mobile Ads SDK's app-open ads (com.google.android.gms.ads.appopen):
// a load always succeeds; show reports shown, then dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.deliver

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        // Shown and then dismissed are both reported within this call, with no screen displayed.
        // The SDK reports dismissal only when the user closes the ad.
        callback?.onAdShowedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            deliver { callback.onAdLoaded(AppOpenAd(adUnitId)) }
    }
}
