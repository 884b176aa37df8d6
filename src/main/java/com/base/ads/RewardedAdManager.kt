/*
 * Loads and shows one rewarded ad through a shared manager, then runs the caller's reward action.
 * Creating the manager starts a load at once, and getInstance reuses it, only swapping the
 * activity. Once rewardGranted is set, showRewarded runs the action directly and shows no ad.
 */
package com.base.ads

import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.demo.base.project.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdManager(var activity: FragmentActivity) {
    var isLoading = false
    var rewardGranted = false
    var rewardedAd: RewardedAd? = null

    init {
        loadAd()
    }

    fun loadAd() {
        RewardedAd.load(this.activity, this.activity.getString(R.string.bottom_nav), AdRequest.Builder().build(), RewardedAdLoadListener(this))
    }

    companion object {
        @Volatile
        var instance: RewardedAdManager? = null

        /** The one manager, from now on showing its ads on [activity]. */
        fun getInstance(activity: FragmentActivity): RewardedAdManager {
            // The second check inside the lock means two threads racing on first use still build
            // only one manager.
            val manager = instance ?: synchronized(this) {
                instance ?: RewardedAdManager(activity).also { instance = it }
            }
            manager.activity = activity
            return manager
        }
    }

    fun showRewarded(onRewarded: () -> Any?, onUnavailable: () -> Any?) {
        val activeNetworkInfo = (this.activity.getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (this.rewardGranted) {
                onRewarded.invoke()
                return
            }
            val ad = this.rewardedAd
            if (ad != null) {
                // onRewarded is handed to InterstitialCallback rather than run here. The show
                // lambda only sets rewardGranted, so later online calls skip the ad.
                ad.fullScreenContentCallback = InterstitialCallback(this, onRewarded, 1)
                ad.show(this.activity) {
                    rewardGranted = true
                }
            } else {
                // When online but with no loaded ad, the reward action runs anyway.
                onRewarded.invoke()
            }
            return
        }
        onUnavailable.invoke()
    }
}
