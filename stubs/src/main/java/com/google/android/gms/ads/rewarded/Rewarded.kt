// Stand-in for the Google Mobile Ads SDK's rewarded ads (com.google.android.gms.ads.rewarded):
// a load always succeeds; show reports shown, then the reward, then dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RewardItem
import com.google.android.gms.ads.deliver

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        val callback = fullScreenContentCallback
        callback?.onAdShowedFullScreenContent()
        // Every show grants one item of type "reward" at once. The SDK grants the amount and type
        // set for the ad unit, and only when the user has earned it.
        listener.onUserEarnedReward(RewardItem(1, "reward"))
        callback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            deliver { callback.onAdLoaded(RewardedAd(adUnitId)) }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
