/*
 * Only load failures are handled; every other AdListener event keeps the base class's empty
 * behaviour, and the one-argument constructor fixes kind at 1.
 */
package com.base.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Runs [onFailed] when a native ad fails to load; kind only tells merged listeners apart. */
class NativeAdErrorListener(private val onFailed: () -> Any?, private val kind: Int) : AdListener() {
    constructor(onFailed: () -> Any?) : this(onFailed, 1)

    override fun onAdFailedToLoad(error: LoadAdError) {
        onFailed()
    }
}
