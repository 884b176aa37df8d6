package com.bumptech.glide

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/**
 * Helpers that R8 merged into one class, called under this name; each library member is one call
 * of that library's public API.
 */
object c_2 {
    @JvmStatic
    fun F(cursor: Cursor, column: String): Int = getColumnIndexOrThrow(cursor, column)

    /** Every pair of an item of [first] and an item of [second] that [matches] accepts. */
    @JvmStatic
    fun V(first: List<*>, second: List<*>?, matches: (Any) -> Any): List<Pair<Any?, Any?>> =
        first.flatMap { a -> second.orEmpty().map { b -> Pair(a, b) } }.filter { matches(it) as Boolean }
}
