/*
 * Copies a native ad's headline, body, call to action and icon into the ad layout and hides the
 * parts the ad lacks. It then registers those views with the NativeAdView and attaches the ad.
 */
package nativead

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import databinding.LayoutNativeAdBinding

/** Fills the native ad layout from an ad; a part the ad lacks is hidden. */
object NativeAdPopulator {
    fun populate(ad: NativeAd, binding: LayoutNativeAdBinding) {
        val adView = binding.nativeAdView
        setText(binding.adHeadline, ad.headline)
        setText(binding.adBody, ad.body)
        setText(binding.adCallToAction, ad.callToAction)
        val icon = ad.icon?.drawable
        binding.adIcon.setImageDrawable(icon)
        // A missing icon and an icon without a drawable both hide the image.
        binding.adIcon.visibility = if (icon == null) View.GONE else View.VISIBLE
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adIcon
        // setNativeAd comes last, after every asset view is registered, so the ad view knows them
        // when the ad is attached.
        adView.setNativeAd(ad)
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
        // Only null hides: an empty string keeps the view visible with no text.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
