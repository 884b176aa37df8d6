// Stand-in for the native ad templates (com.google.android.ads.nativetemplates): TemplateView is
// a plain frame that shows the ad's text; a style carries nothing.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.adText
import com.google.android.gms.ads.nativead.NativeAd

class NativeTemplateStyle {
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Styles change nothing in this plain view. */
    fun setStyles(styles: NativeTemplateStyle) {}

    fun setNativeAd(nativeAd: NativeAd) {
        removeAllViews()
        // Headline, body and call to action each become a line of one text view, and the icon is
        // not shown, unlike the real template, which fills its own icon view.
        addView(adText(context, listOfNotNull(nativeAd.headline, nativeAd.body, nativeAd.callToAction).joinToString("\n")))
    }
}
