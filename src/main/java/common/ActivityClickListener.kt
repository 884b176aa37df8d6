/*
 * finish ends only this activity, returning the user to whatever lies below it; the clicked view
 * is ignored.
 */
package common

import android.app.Activity
import android.view.View

/** Closes [activity]; kind only tells merged listeners apart. */
class ActivityClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
