/*
 * An Application subclass that, on creation, initialises Kotpref, Koin, the billing client,
 * Firebase Crashlytics and the interstitial and native ad helpers, and registers itself for both
 * per-activity and process lifecycle events. Activity callbacks keep currentActivity pointing at
 * the latest created, resumed or started screen, and the process ON_START handler shows an
 * app-open ad over that screen. The app also acts as BillingManager's product catalog.
 */
package com.demo.base.project

import config.DefaultConfig


import callback.AdShowCallback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.base.ads.AppOpenAdManager
import com.base.ads.InterstitialAdHelper
import com.base.ads.NativeAdManager
import com.base.billing.BillingManager
import com.base.billing.PurchaseListener
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import java.lang.ref.WeakReference

class BaseApp : Application(), PurchaseListener, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set by the created, resumed and started callbacks and read by onStart; stays null until the
     * first activity is created.
     */
    var currentActivity: Activity? = null
    companion object {
        /**
         * Assigned in onCreate after Koin starts, so it is null before the application is created.
         */
        var instance: BaseApp? = null
    }

    /** The products the subscription screen offers, in its order; the ids are the store's. */
    override val catalog: List<com.base.billing.PremiumProduct> by lazy {
        val subscription = com.base.billing.ProductType.Subscription
        // Four entries: three subscription terms, then one in-app lifetime item. The lazy block
        // runs on first access, when the string resources are read.
        listOf(
            com.base.billing.PremiumProduct(subscription, getString(R.string.weekly), getString(R.string.premium_weekly_desc), "premium_weekly"),
            com.base.billing.PremiumProduct(subscription, getString(R.string.monthly), getString(R.string.premium_monthly_desc), "premium_monthly"),
            com.base.billing.PremiumProduct(subscription, getString(R.string.yearly), getString(R.string.premium_yearly_desc), "premium_yearly"),
            com.base.billing.PremiumProduct(
                com.base.billing.ProductType.InApp, getString(R.string.premium_lifetime), getString(R.string.premium_lifetime_desc), "premium_lifetime"
            ),
        )
    }

    override fun onCreate() {
        super.onCreate()

        val context: Context = applicationContext
        // Must be set before any kotpref store is opened, or Kotpref throws.
        com.chibatching.kotpref.Kotpref.init(context.applicationContext)
        // Koin gets this application as its Android context and loads DelegateModule.appModule.
        startKoin {
            androidContext(this@BaseApp)
            modules(DelegateModule.appModule)
        }

        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val billingManager = BillingManager
        // The client is built with BillingManager passed alongside this app and must be assigned
        // before d is called on it two lines below.
        billingManager.billingClient = com.android.billingclient.api.b_2(this, billingManager)
        WeakReference(this)
        billingManager.billingClient.d(billingManager)
        // BillingManager reads its products through this app, whose catalog is the lazy list
        // above.
        billingManager.catalog = this
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Per-activity callbacks keep currentActivity current; the process observer below drives
        // onStart.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val adHolder = DefaultConfig.getInstance()
        val interstitialAdUnitId = getString(R.string.default_interstitial_id)
        val nativeAdUnitId = getString(R.string.default_native_id)
        // Created only once per process: with an existing helper, the 60-second interval and
        // initial loadAd are not applied again.
        if (InterstitialAdHelper.instance == null) {
            InterstitialAdHelper.instance = InterstitialAdHelper().apply {
                this.context = this@BaseApp
                this.adUnitId = interstitialAdUnitId
                this.intervalSeconds = 60
                loadAd()
            }
        }
        // The !! holds because the branch above fills instance whenever it is null.
        adHolder.interstitialAdHelper = InterstitialAdHelper.instance!!
        // Same once-per-process rule as the interstitial helper, built with this app and the
        // native ad unit id.
        if (NativeAdManager.instance == null) {
            NativeAdManager.instance = NativeAdManager(
                this,
                nativeAdUnitId
            )
        }
    }

    /**
     * Runs when the whole process comes to the foreground; if no activity has been recorded yet,
     * no ad is requested.
     */
    @OnLifecycleEvent(Event.ON_START)
    fun onStart() {
        currentActivity?.let { activity ->
            val appOpenAdUnitId = getString(R.string.default_appopen_id)
            // Either this or onActivityStarted creates the shared manager, whichever runs first;
            // the other reuses it.
            val appOpenAdManager = AppOpenAdManager.instance
                ?: AppOpenAdManager(appOpenAdUnitId).also {
                AppOpenAdManager.instance = it
            }
            appOpenAdManager.showAdIfAvailable(activity, AdShowCallback())
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val appOpenAdUnitId = getString(R.string.default_appopen_id)
        val appOpenAdManager = AppOpenAdManager.instance
            ?: AppOpenAdManager(appOpenAdUnitId).also {
            AppOpenAdManager.instance = it
        }
        // An activity started while the manager reports an ad showing is not recorded here, though
        // the created and resumed callbacks still record any activity unconditionally.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Stop, pause, save and destroy events are ignored, so currentActivity keeps the last recorded
     * activity.
     */
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
