/*
 * Carries one context and ad unit id; the companion instance stays null until something assigns
 * it.
 */
package com.base.ads

import android.content.Context

/** The app's native ad unit; each screen loads its own native ads with it. */
class NativeAdManager(val context: Context, val adUnitId: String) {
    companion object {
        var instance: NativeAdManager? = null
    }
}
