/*
 * Gives the screen tests one way to start and show an activity, drain the paused main looper, wait
 * for work finished on other threads, read the next launched intent, and lay out a RecyclerView so
 * its rows exist.
 */
package com.demo.base.project.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starting screens and reading their views, shared by the screen tests. */
val app = RuntimeEnvironment.getApplication()!!

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done] holds (the content stand-in answers on its own thread). */
fun idleUntil(done: () -> Boolean) {
    // Polling stops after five seconds and the looper is idled once more, so the caller's
    // assertion fails instead of the test hanging.
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    idle()
}

fun <A : FragmentActivity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
    Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }

fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

fun RecyclerView.row(index: Int): View {
    // A fixed 1080 by 4000 size binds enough rows to reach the child.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return getChildAt(index)
}
