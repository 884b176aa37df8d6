/*
 * Wraps an Android Context so that network classes can share it.
 */
package app.network

import android.content.Context

class ContextHolder(
    val context: Context,
)
