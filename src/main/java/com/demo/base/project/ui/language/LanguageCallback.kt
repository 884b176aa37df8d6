/*
 * One function object serves three jobs chosen by mode, for the ad loader, the language observer
 * and the adapter. Each mode works directly on the activity's nativeAd, languages list, adapter or
 * views, so it has to run on the main thread.
 */
package com.demo.base.project.ui.language

import nativead.NativeAdPopulator
import com.demo.base.project.data.model.local.LanguageModel
import com.demo.base.project.utils.Pref
import com.google.android.gms.ads.nativead.NativeAd
import databinding.ActivityLanguageBinding
import databinding.LayoutNativeAdBinding

// Mode 0: native ad loaded, mode 1: language list changed, other modes: item at an index selected
class LanguageCallback(private val activity: LanguageActivity, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val ad = p1 as NativeAd
                activity.nativeAd = ad
                val binding = activity.getBinding() as ActivityLanguageBinding
                // A finishing or reconfiguring activity would throw the view away, so the ad is
                // destroyed instead of shown.
                if (!activity.isFinishing && !activity.isChangingConfigurations) {
                    val includedBinding =
                        LayoutNativeAdBinding.inflate(activity.layoutInflater)
                    NativeAdPopulator.populate(ad, includedBinding)
                    // Clearing first means only the newest ad view stays when several loads
                    // arrive.
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(includedBinding.nativeAdView)
                } else {
                    ad.destroy()
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<LanguageModel>
                list.forEach {
                    // Restores the selection by matching each entry's code against the saved
                    // preference; if nothing matches, every entry stays unselected.
                    it.isSelected = it.code == Pref.prefSettingLanguage
                }
                activity.languages.run {
                    clear()
                    addAll(list)
                }
                activity.adapter.notifyDataSetChanged()
            }

            else -> {
                (p1 as Int).apply {
                    // The Int is a row index from the adapter: 3 selects the fourth entry
                    // (Portuguese in the activity's order) and clears all the others. The adapter
                    // refreshes its rows itself afterwards.
                    activity.languages.map {
                        if (activity.languages[this] == it) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                }
            }
        }
    }
}
