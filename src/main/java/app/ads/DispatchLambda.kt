package app.ads

import android.content.ComponentCallbacks

import com.google.android.ads.nativetemplates.NativeTemplateStyle as TemplateStyles
import app.compat.MultiHelper
import definitions.DefinitionModule
import di.AppModules
import logging.LogLevel
import nativead.NativeAdPopulator

import com.demo.base.project.BaseApp
import com.demo.base.project.ui.introduce.IntroduceActivity
import com.demo.base.project.ui.seall_wallpaper.SellAllWallpaperActivity
import com.demo.base.project.ui.seeall_video.SeeAllVideoActivity
import com.demo.base.project.ui.setting.SettingsFragment
import com.demo.base.project.ui.wallpaper.WallpaperFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import databinding.IntroduceBinding
import databinding.SeeAllVideoBinding
import databinding.SellAllWallpaperBinding
import databinding.SettingBinding
import databinding.WallpaperBinding
import databinding.LayoutNativeAdBinding

import org.koin.core.d_2

import kotlinx.coroutines.E_2

/**
 * Shared callback for Koin start-up and native ad loading; [kind] selects which one runs.
 */
class DispatchLambda (val target: ComponentCallbacks, val kind: Int) : (Any?) -> Any {

    /**
     * The value of kind decides the type that target and p1 are cast to. A mismatched pairing
     * throws ClassCastException, and every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val application = target as BaseApp
                val mode = p1 as d_2
                val koin = mode.a
                val logger = koin.c
                if (logger.isLoggable(LogLevel.INFO)) {
                    logger.info("[init] declare Android Context")
                }
                // Registers the Android context, then the application modules.
                val contextModule = DefinitionModule(false)
                // The Android context module is built first and loaded with the flag true, before
                // the application modules are loaded.
                org.koin.android.ext.koin.b_2(application).invoke(contextModule)
                koin.a(com.bumptech.glide.d_2.z(contextModule), true)
                val modules = com.bumptech.glide.d_2.z(AppModules.appModule)
                // The load is timed only when INFO is loggable. That branch logs the result of
                // E_2.y as milliseconds along with the size of koin.b.c. Otherwise the modules are
                // loaded directly with mode.b.
                if (logger.isLoggable(LogLevel.INFO)) {
                    val duration = E_2.y(org.koin.core.c_2(mode, modules))
                    logger.info("loaded " + (koin.b.c as Map<*, *>).size + " definitions - " + duration + " ms")
                } else {
                    koin.a(modules, mode.b)
                }
                return Unit
            }
            1 -> {
                val dispatchLambda = target as IntroduceActivity
                val acitiVity = p1 as NativeAd
                val recyclerView = (dispatchLambda.binding as IntroduceBinding).templateView
                // Each call builds a new MultiHelper(14), whose delegate is a fresh
                // TemplateStyles, so the template gets that object's styles.
                recyclerView.setStyles(MultiHelper(14).delegate as TemplateStyles)
                recyclerView.setNativeAd(acitiVity)
                return Unit

            }
            2 -> {
                val dispatchLambda = target as SellAllWallpaperActivity
                val acitiVity = p1 as NativeAd
                val recyclerView = (dispatchLambda.binding as SellAllWallpaperBinding).templateView
                recyclerView.setStyles(MultiHelper(14).delegate as TemplateStyles)
                recyclerView.setNativeAd(acitiVity)
                return Unit

            }

            3 -> {
                val dispatchLambda = target as SeeAllVideoActivity
                val acitiVity = p1 as NativeAd
                val recyclerView = (dispatchLambda.binding as SeeAllVideoBinding).templateView
                recyclerView.setStyles(MultiHelper(14).delegate as TemplateStyles)
                recyclerView.setNativeAd(acitiVity)
                return Unit

            }

            4 -> {
                val dispatchLambda = target as SettingsFragment
                val adView = p1 as NativeAd
                // The ad is stored on the fragment before the activity checks. It stays stored
                // even when it is destroyed below.
                dispatchLambda.nativeAd = adView
                val binding = dispatchLambda.binding as SettingBinding

                val activity = dispatchLambda.activity
                // With no activity attached, the ad is neither shown nor destroyed; it is only
                // kept in nativeAd.
                if (activity != null) {
                    // Check if activity is still alive before populating the ad
                    if (!activity.isFinishing && !activity.isChangingConfigurations) {
                        val nativeAdBinding =
                            LayoutNativeAdBinding.inflate(dispatchLambda.layoutInflater)
                        NativeAdPopulator.populate(
                            adView,
                            nativeAdBinding
                        )
                        val container = binding.adContainer
                        // Clearing the container first means a newer ad replaces the old view
                        // instead of being added next to it.
                        container.removeAllViews()
                        container.addView(nativeAdBinding.nativeAdView as NativeAdView)
                    } else {
                        // Activity is gone, destroy the ad to release resources
                        adView.destroy()
                    }
                }
                return Unit

            }

           else ->{

                   // Any kind other than 0 to 4 reaches this branch, so target must then be a
                   // WallpaperFragment.
                   val dispatchLambda = target as WallpaperFragment
                   val acitiVity = p1 as NativeAd
                   val recyclerView = (dispatchLambda.binding as WallpaperBinding).templateView
                   recyclerView.setStyles(MultiHelper(14).delegate as TemplateStyles)
                   recyclerView.setNativeAd(acitiVity)
                   return Unit

            }
        }

    }

}
