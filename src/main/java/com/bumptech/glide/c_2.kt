/*
 * Three independent static helpers: a column index lookup that fails on a missing column, a rating
 * prompt shown at most once, and a filtered cross product of two lists. In the cross product, a
 * null second list yields an empty result and matches must return a Boolean.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.room.util.getColumnIndexOrThrow
import com.demo.base.project.R
import com.demo.base.project.utils.Pref

/**
 * Helpers that R8 merged into one class, called under this name; each library member is one call
 * of that library's public API.
 */
object c_2 {
    /**
     * Throws for a column the cursor lacks instead of returning -1, so a bad name fails here
     * rather than at a later read.
     */
    @JvmStatic
    fun F(cursor: Cursor, column: String): Int = getColumnIndexOrThrow(cursor, column)

    /**
     * The app's rating prompt, shown once (Pref.isShowRating): Rate opens the app's store page.
     * [then] runs when the prompt closes, or at once if it was shown before.
     */
    @JvmStatic
    fun d0(activity: Activity, then: () -> Any?) {
        if (Pref.isShowRating) {
            then()
            return
        }
        // Set before the dialog opens, so closing it without a choice still counts as shown.
        Pref.isShowRating = true
        // Both buttons and back dismiss the dialog, so then runs once whichever way it closes.
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_rate_app)
            .setMessage(R.string.msg_rate_app)
            .setPositiveButton(R.string.action_rate) { _, _ ->
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            .setNegativeButton(R.string.action_later, null)
            .setOnDismissListener { then() }
            .show()
    }

    /** Every pair of an item of [first] and an item of [second] that [matches] accepts. */
    @JvmStatic
    fun V(first: List<*>, second: List<*>?, matches: (Any) -> Any): List<Pair<Any?, Any?>> =
        first.flatMap { a -> second.orEmpty().map { b -> Pair(a, b) } }.filter { matches(it) as Boolean }
}
