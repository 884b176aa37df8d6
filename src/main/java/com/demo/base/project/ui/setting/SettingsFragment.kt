/*
 * Settings screen that mirrors three preference flags into switches on view setup and writes each
 * change back to Pref. It also wires four rows to SettingClickListener codes 0 to 3. observeData
 * collects the billing flow in the lifecycle scope and reruns the native ad load on every
 * emission, which hides the ad for premium users.
 */
package com.demo.base.project.ui.setting

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.demo.base.project.ui.base.BaseFragment
import com.demo.base.project.utils.MediaFileUtils
import com.demo.base.project.utils.Pref
import com.google.android.gms.ads.nativead.NativeAd
import databinding.SettingBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsFragment : BaseFragment<SettingBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): SettingBinding =
        SettingBinding.inflate(layoutInflater)


    var nativeAd: NativeAd? = null

    override fun observeData() {
        MediaFileUtils
            .billingFlow
            .onEach { hasPremium ->
                LoadNativeAdSuspend(hasPremium)
            }
            .launchIn(lifecycleScope)


    }

    override fun initViews() = with(binding) {
        // Each switch is set before its listener is attached, so this initial state is not written
        // back to Pref.
        flashSwitch.isChecked = Pref.isCheckFlash
        vibrationSwitch.isChecked = Pref.isCheckVibration
        soundSwitch.isChecked = Pref.isCheckedSound

        flashSwitch.setOnCheckedChangeListener { _, _ ->
            Pref.isCheckFlash = flashSwitch.isChecked
        }
        vibrationSwitch.setOnCheckedChangeListener { _, _ ->
            Pref.isCheckVibration = vibrationSwitch.isChecked
        }
        soundSwitch.setOnCheckedChangeListener { _, _ ->
            Pref.isCheckedSound = soundSwitch.isChecked
        }

        binding.rateLayout.setOnClickListener(SettingClickListener(this@SettingsFragment,0 ))

        binding.languageLayout.setOnClickListener(SettingClickListener(this@SettingsFragment,1))

        binding.privacyLayout.setOnClickListener(SettingClickListener(this@SettingsFragment,2))

        // Code 3 falls into the listener's else branch, which opens the terms page.
        binding.termsLayout.setOnClickListener(SettingClickListener(this@SettingsFragment,3))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad only if one was stored, because the safe call skips null.
        nativeAd?.destroy()
    }
}
