/*
 * A function object that opens private-mode SharedPreferences named by holder.b, using the context
 * held in b_2.b, and returns them wrapped in g_2.
 */
package com.chibatching.kotpref

import android.content.Context

class c_2(private val holder: d_2) :
    () -> g_2 {

    override fun invoke(): g_2 {
        // Throws IllegalStateException while b_2.b is null, so invoke only works after that
        // context is set.
        val context = b_2.b
                ?: throw IllegalStateException("Kotpref has not been initialized.")
        val preferences = context.getSharedPreferences(holder.b,
                Context.MODE_PRIVATE)
        return g_2(preferences)
    }
}
