/*
 * Static wrappers: a typed child lookup that returns null when the id is absent, and a state check
 * that throws IllegalStateException on false while the library's assertions are enabled.
 */
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.util.Assertions

/**
 * Helpers that R8 merged into one class, called under this name; each member is one call of a
 * library's public API.
 */
object e_2 {
    /** Finds a view by id below [view], as generated view bindings do. */
    @JvmStatic
    fun <T : View> l(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun g(expression: Boolean) = Assertions.checkState(expression)
}
