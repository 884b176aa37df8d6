/*
 * Both outcomes clear the manager's isLoading flag, ending the request either way; a failure also
 * sets rewardedAd to null, so any ad held before is dropped.
 */
package com.base.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Keeps the loaded rewarded ad on [manager]; a failure leaves it without one. */
class RewardedAdLoadListener(private val manager: RewardedAdManager) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        manager.rewardedAd = ad
        manager.isLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.rewardedAd = null
        manager.isLoading = false
    }
}
