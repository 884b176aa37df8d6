/*
 * Shows a language picker built from a fixed list of twelve entries, plus an optional native ad.
 * initViews puts the list into the view model's state flow. The LiveData observer then runs
 * LanguageCallback in mode 1, which marks the saved language and copies the entries into
 * languages, the same list instance the adapter reads. Row taps run mode 2 of the callback, and
 * the done button runs LanguageClickListener, which reads whichever entry is selected. Each value
 * of MediaFileUtils.billingFlow drives NativeAdLoader, and the loaded ad is kept in nativeAd so
 * onDestroy can release it.
 */
package com.demo.base.project.ui.language

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.demo.base.project.R
import com.demo.base.project.data.model.local.LanguageModel
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.call.LambdaObserverAdapter
import com.demo.base.project.utils.MediaFileUtils
import com.google.android.gms.ads.nativead.NativeAd
import databinding.ActivityLanguageBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class LanguageActivity : BaseActivity<ViewBinding>() {
    private val viewModel: LanguageViewModel by inject()
    /**
     * Set by LanguageCallback mode 0 when an ad arrives, so that onDestroy can destroy it; stays
     * null while no ad has loaded.
     */
    var nativeAd: NativeAd? = null
    /**
     * Shared by reference with the adapter; mode 1 refills it in place and the done button reads
     * the selection from it, so it must not be swapped for a new list.
     */
    val languages = arrayListOf<LanguageModel>()

    /**
     * Created on first use; the mode 2 callback turns a tapped row index into the selection.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        LanguageAdapter(languages, LanguageCallback(this, 2))
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        ActivityLanguageBinding.inflate(layoutInflater)

    override fun setupViews() {
        val binding = getBinding() as ActivityLanguageBinding

        // Shows the back button only when the key_from_activity extra is
        // LanguageDestination.MyHome; a missing extra or a value of another type casts to null,
        // which hides the button.
        binding.backButton.isVisible =
            intent.getSerializableExtra("key_from_activity") as? LanguageDestination == LanguageDestination.MyHome

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = this@LanguageActivity.adapter
        }
    }

    override fun initViews() {
        // Every entry starts unselected. The mode 1 observer then marks the one whose code matches
        // Pref.prefSettingLanguage, so the saved choice is shown again on each open.
        viewModel.languagesFlow.value = listOf(
            LanguageModel(
                R.drawable.img_en,
                getString(R.string.english),
                getString(R.string.language_eng),
                false
            ),
            LanguageModel(
                R.drawable.img_hi,
                getString(R.string.hindi),
                getString(R.string.language_hi),
                false
            ),
            LanguageModel(
                R.drawable.img_bn,
                getString(R.string.bangla),
                getString(R.string.small_bangla),
                false
            ),
            LanguageModel(
                R.drawable.img_po,
                getString(R.string.portuguese),
                getString(R.string.language_por),
                false
            ),
            LanguageModel(
                R.drawable.img_de,
                getString(R.string.deutsch),
                getString(R.string.language_de),
                false
            ),
            LanguageModel(
                R.drawable.img_tr,
                getString(R.string.turkish),
                getString(R.string.language_tr),
                false
            ),
            LanguageModel(
                R.drawable.img_fr,
                getString(R.string.francais),
                getString(R.string.language_fr),
                false
            ),
            LanguageModel(
                R.drawable.img_vi,
                getString(R.string.vietnamese),
                getString(R.string.small_vietnamese),
                false
            ),
            LanguageModel(
                R.drawable.img_ru,
                getString(R.string.russian),
                getString(R.string.language_ru),
                false
            ),
            LanguageModel(
                R.drawable.img_ko,
                getString(R.string.korean),
                getString(R.string.korean_language),
                false
            ),
            LanguageModel(
                R.drawable.img_zh,
                getString(R.string.chinese),
                getString(R.string.small_chinese),
                false
            ),
            LanguageModel(
                R.drawable.img_es,
                getString(R.string.espanol),
                getString(R.string.language_esp),
                false
            ),
        )
        // The observer wraps the mode 1 callback; LiveData made by asLiveData delivers the flow's
        // current value once this activity is active, so the list set above reaches the callback
        // then.
        viewModel.languagesLiveData.observe(this, LambdaObserverAdapter(LanguageCallback(this, 1), 2))
    }

    override fun bindListeners() {
        val binding = getBinding() as ActivityLanguageBinding

        binding.backButton.setOnClickListener(LanguageClickListener(this, 0))

        binding.doneButton.setOnClickListener(LanguageClickListener(this, 1))
    }

    override fun observeData() {
        // Each billing value runs NativeAdLoader: false requests an ad, true hides the ad
        // container. Collection runs in lifecycleScope and stops when the activity is destroyed.
        MediaFileUtils.billingFlow.onEach(NativeAdLoader(this)).launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
    }
}
