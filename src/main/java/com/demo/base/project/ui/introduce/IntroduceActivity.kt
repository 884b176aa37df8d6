/*
 * Two-page introduction screen: a ViewPager2 holds FirstTabFragment and SecondTabFragment, with a
 * dots indicator, a button and a native ad slot. inflateBinding builds IntroduceBinding by looking
 * up each required child. setupViews wires the pager adapter and the indicator, and bindListeners
 * attaches the button and page-change callbacks. initViews requests one native ad and passes the
 * result to DispatchLambda. Back presses are swallowed.
 */
package com.demo.base.project.ui.introduce

import app.ads.DispatchLambda
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.base.ads.NativeAdErrorListener
import com.demo.base.project.ui.base.BaseActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import common.AdFailureHandler
import databinding.IntroduceBinding
import app.ui.adapters.MultiClickListener
import tabs.FirstTabFragment
import tabs.SecondTabFragment
import tabs.TabFragmentAdapter
import nativead.NativeAdLoadedListener
import kotlin.math.min

class IntroduceActivity : BaseActivity<IntroduceBinding>() {
    companion object {
        const val START_INDEX = 0
    }

    override fun initViews() {

        val unitId = getString(2131951654)
        var left = 1
        val count = 5
        val onAdReceived = DispatchLambda(this, 1)
        val onFinished = AdFailureHandler(2)
        // Native ads are requested in batches of at most five
        while (left > 0) {
            // Same batching as the home screen: left = 1 gives one pass with batch = min(1, 5) =
            // 1, so a single ad is requested.
            val batch = min(left, count)
            AdLoader.Builder(this, unitId)
                .forNativeAd(NativeAdLoadedListener(onAdReceived, 4))
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .withAdListener(NativeAdErrorListener(onFinished, 1))
                .build()
                .loadAds(AdRequest.Builder().build(), batch)
            left -= batch
        }
    }

    override fun bindListeners() {
        with(binding) {
            // The button listener and the page callback both get the binding and this activity, so
            // each can reach the pager and the screen.
            button.setOnClickListener(MultiClickListener(2, this, this@IntroduceActivity))
            viewPager.registerOnPageChangeCallback(
                IntroPageCallback(this, this@IntroduceActivity)
            )
        }
    }

    /**
     * The empty body skips the default handling, so the back button does not close this screen.
     */
    override fun onBackPressed() {

    }

    override fun setupViews() {
        with(binding) {
            val fragments = mutableListOf<Fragment>(
                FirstTabFragment(),
                SecondTabFragment()
            )

            val adapter_tabPager2 =
                TabFragmentAdapter(this@IntroduceActivity, fragments)
            viewPager.adapter = adapter_tabPager2

            // With saving disabled, the pager's own view state is not saved or restored when the
            // activity is recreated.
            viewPager.isSaveEnabled = false

            val dotsIndicator = indicator
            // The indicator follows the pager's pages and current position once it is attached
            // here.
            dotsIndicator.setViewPager2(viewPager)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): IntroduceBinding {
        // As on the home screen, id always holds the child being looked up, so the exception names
        // the first missing view.
        val view = layoutInflater.inflate(2131558429, null, false)
        var id = 2131361918
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361918)
        if (button != null) {
            id = 2131362007
            val indicator = ViewBindings.findChildViewById<DotsIndicator>(view, 2131362007)
            if (indicator != null) {
                // The root is cast before the remaining lookups, so a root that is not a
                // ConstraintLayout throws ClassCastException here.
                val layout = view as ConstraintLayout
                id = 2131362281
                val templateView = ViewBindings.findChildViewById<TemplateView>(view, 2131362281)
                if (templateView != null) {
                    id = 2131362538
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362538)
                    if (viewPager != null) {
                        return IntroduceBinding(layout, button, indicator, templateView, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
