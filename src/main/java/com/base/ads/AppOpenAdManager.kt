/*
 * Holds at most one loaded app-open ad. showAdIfAvailable shows it if present; with none, it runs
 * onShowAdComplete at once and starts a load. A dismissal or a failed show both go through finish,
 * which drops the ad, clears isShowingAd, runs the callback and loads the next one. Meanwhile
 * isLoadingAd keeps only one load request in flight.
 */
package com.base.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad when the app comes to the foreground. The first start only loads one, so
 * it is shown from the next start on.
 */
class AppOpenAdManager(private val adUnitId: String) {
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    var isShowingAd = false

    fun showAdIfAvailable(activity: Activity, onShowAdComplete: () -> Any?) {
        // A call made while an ad is on screen returns without running its own onShowAdComplete.
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            onShowAdComplete()
            loadAd(activity)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = finish(activity, onShowAdComplete)

            override fun onAdFailedToShowFullScreenContent(error: AdError) = finish(activity, onShowAdComplete)
        }
        isShowingAd = true
        ad.show(activity)
    }

    private fun finish(activity: Activity, onShowAdComplete: () -> Any?) {
        // A shown ad object cannot be shown again, so it is dropped before the reload fills the
        // slot.
        appOpenAd = null
        isShowingAd = false
        onShowAdComplete()
        loadAd(activity)
    }

    private fun loadAd(activity: Activity) {
        if (isLoadingAd) return
        isLoadingAd = true
        AppOpenAd.load(activity.applicationContext, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoadingAd = false
            }
        })
    }

    companion object {
        var instance: AppOpenAdManager? = null
    }
}
