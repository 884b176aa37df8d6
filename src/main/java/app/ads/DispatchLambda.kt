/*
 * Configures a Koin application or shows a loaded native ad on one screen, depending on the
 * integer `kind` fixed at construction. `target` is cast to the class that `kind` implies, and
 * `p1` is cast to a KoinApplication for kind 0 or to a NativeAd otherwise. Kinds 1, 2, 3 and every
 * other value not matched above give the ad to the binding's templateView with default template
 * styles. Kind 4 instead inflates a native ad layout into the SettingsFragment's adContainer.
 * Every branch returns Unit.
 */
package app.ads

import android.content.ComponentCallbacks

import com.google.android.ads.nativetemplates.NativeTemplateStyle as TemplateStyles
import app.compat.MultiHelper
import com.demo.base.project.DelegateModule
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

import org.koin.core.KoinApplication
import org.koin.android.ext.koin.androidContext

import kotlinx.coroutines.E_2

/**
 * Shared callback for Koin start-up and native ad loading; [kind] selects which one runs.
 */
class DispatchLambda (val target: ComponentCallbacks, val kind: Int) : (Any?) -> Any {

    /**
     * A target or argument that doesn't match the kind fails here, at the first cast, with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val application = target as BaseApp
                // The context is registered before the modules are added.
                val mode = p1 as KoinApplication
                // Registers the Android context, then the application modules.
                mode.androidContext(application)
                mode.modules(DelegateModule.appModule)
                return Unit
            }
            1 -> {
                val dispatchLambda = target as IntroduceActivity
                val acitiVity = p1 as NativeAd
                val recyclerView = (dispatchLambda.binding as IntroduceBinding).templateView
                // MultiHelper(14) creates a new, default TemplateStyles as its delegate, so each
                // call styles the template freshly before the ad is set.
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
                // The ad is stored on the fragment before the liveness check, so the fragment
                // still holds it even when it is destroyed below.
                dispatchLambda.nativeAd = adView
                val binding = dispatchLambda.binding as SettingBinding

                val activity = dispatchLambda.activity
                // With no attached activity, nothing is shown and the ad is not destroyed; it
                // remains only in the fragment's nativeAd.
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
                        // Clearing first keeps exactly one ad view in the container when ads are
                        // delivered more than once.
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

                   // Any kind other than 0 to 4 lands here, so the target must then be a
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
