/*
 * Serves two owners chosen by kind: 0 casts owner to InterstitialAdHelper, anything else to
 * RewardedAdManager, so an owner of the wrong type throws ClassCastException on the first event.
 * In both branches, a dismissal or a failed show ends with a reload request on the owner.
 */
package com.base.ads

import android.os.SystemClock
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback; kind 0 serves an InterstitialAdHelper, any other kind a RewardedAdManager.
 * [onDone] runs when the ad is over; for a rewarded ad only if the reward was granted.
 */
class InterstitialCallback(
    private val owner: Any,
    private val onDone: () -> Any?,
    private val kind: Int
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            // Stamped when the ad appears rather than when it closes, so the interval counts from
            // the start of the showing.
            0 -> (owner as InterstitialAdHelper).lastShownAt = SystemClock.elapsedRealtime()
            // An ad shows once, so it is no longer held.
            else -> (owner as RewardedAdManager).rewardedAd = null
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            // The interstitial reloads before onDone and the rewarded ad after it; the helper's
            // slot was already cleared in showInterstitial, so its loadAd can start a request.
            0 -> {
                (owner as InterstitialAdHelper).loadAd()
                onDone()
            }
            else -> {
                val manager = owner as RewardedAdManager
                manager.rewardedAd = null
                // An ad closed before the reward opens nothing.
                if (manager.rewardGranted) onDone()
                manager.loadAd()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            0 -> {
                (owner as InterstitialAdHelper).loadAd()
                onDone()
            }
            else -> {
                val manager = owner as RewardedAdManager
                manager.rewardedAd = null
                // An ad that cannot show does not block the user.
                onDone()
                manager.loadAd()
            }
        }
    }
}
