/*
 * Keeps one preloaded interstitial and spaces out its showings. context and adUnitId are lateinit
 * and must be set before the first loadAd. showInterstitial gives the held ad an
 * InterstitialCallback of kind 0, which stamps lastShownAt when the ad appears. When the ad ends,
 * that callback reloads and then runs the caller's callback.
 */
package com.base.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds at most one interstitial and shows at most one every [intervalSeconds]. The callback never
 * waits for an ad: without one ready it runs at once.
 */
class InterstitialAdHelper {
    lateinit var context: Context
    lateinit var adUnitId: String
    /**
     * Zero turns the gap check off, since elapsed time is never below zero.
     */
    var intervalSeconds = 0
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    // elapsedRealtime of the last interstitial shown; null until one has been shown.
    var lastShownAt: Long? = null

    /** Loads an ad unless one is held or already loading; returns this for chaining. */
    fun loadAd(): InterstitialAdHelper {
        if (interstitialAd != null || isLoading) return this
        isLoading = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isLoading = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
            }
        })
        return this
    }

    /**
     * Shows the held ad and runs [onAdDismissedandShown] once it closes. With no ad ready, no
     * activity, or an interstitial shown less than [intervalSeconds] ago, the callback runs at once
     * and the next ad is loaded.
     */
    fun showInterstitial(context: Context, fragmentManager: FragmentManager, onAdDismissedandShown: () -> Any?) {
        val ad = interstitialAd
        val shownAt = lastShownAt
        // Example: intervalSeconds 30 and a showing 12,000 ms ago give 12000 < 30000, so this call
        // is too soon; multiplying by 1000L keeps the product in Long.
        val tooSoon = shownAt != null && SystemClock.elapsedRealtime() - shownAt < intervalSeconds * 1000L
        // show needs an Activity, so any other Context takes the same path as having no ad.
        if (ad == null || context !is Activity || tooSoon) {
            onAdDismissedandShown()
            loadAd()
            return
        }
        ad.fullScreenContentCallback = InterstitialCallback(this, onAdDismissedandShown, 0)
        // Cleared before showing so the reload after dismissal gets past loadAd's held-ad check.
        interstitialAd = null
        ad.show(context)
    }

    companion object {
        var instance: InterstitialAdHelper? = null
    }
}
