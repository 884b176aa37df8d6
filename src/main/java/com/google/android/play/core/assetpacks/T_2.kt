/*
 * The returned scope is cancelled when the owner's lifecycle is destroyed, so coroutines launched
 * in it end with the owner.
 */
package com.google.android.play.core.assetpacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** R8-merged helper called under this name: the lifecycle's coroutine scope. */
object T_2 {
    @JvmStatic
    fun g(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
