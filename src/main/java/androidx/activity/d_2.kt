/*
 * Bundles several unrelated one-shot actions behind a single Runnable, each branch casting target
 * to its own type and touching only that object's state. The branch is fixed at construction
 * because taskType is immutable.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import codec.CodecCallback
import controls.ControlPanel
import events.EventCollector
import events.EventDispatch
import media.PlaybackView
import sessions.SessionReference

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one action on target, chosen by taskType. Target must match that case's cast or a
 * ClassCastException is thrown. A code without a case does nothing.
 */
class d_2(val target: Any, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val activity = target as ComponentActivity
                activity.invalidateOptionsMenu()
            }

            1 -> {
                val activity = target as ComponentActivity.ReportFullyDrawnExecutorApi16Impl
                // Runs the stored runnable at most once: the field is cleared right after, so a
                // second run of this task finds null and does nothing.
                activity.mRunnable?.run()
                activity.mRunnable = null
            }

            15 -> {
                val owner = target as EventCollector
                // The event time is read once, so the sent event and its EventDispatch carry the
                // same value; listeners are released only after the event has been sent.
                val style = owner.currentEventTime()
                owner.sendEvent(style, 1028, EventDispatch(style, 4))
                owner.listeners.release()
            }

            16 -> {
                val target = target as SessionReference
                // The released flag makes this branch idempotent: a second run skips both the
                // release and the removal from the manager's references.
                if (!target.released) {
                    val fragment = target.session
                    fragment?.release(target.dispatcher)
                    target.manager.references.remove(target)
                    target.released = true
                }
            }

            18 -> {
                val mConfiguration = target as CodecCallback
                synchronized(mConfiguration.lock) {
                    if (mConfiguration.shutDown) {
                        return
                    }
                    // Counts pending flushes down under the lock, and only the run that brings the
                    // count to exactly zero flushes. For example, with 2 pending, the first run
                    // leaves 1 and returns, and the second reaches 0 and calls flush.
                    mConfiguration.pendingFlushCount -= 1
                    val remaining = mConfiguration.pendingFlushCount
                    if (remaining > 0L) {
                        return
                    }
                    // A negative count means more runs than requested flushes; an
                    // IllegalStateException is stored in pendingException rather than thrown. The
                    // nested synchronized on the same lock is reentrant, so it does not block.
                    if (remaining < 0L) {
                        val exception = IllegalStateException()
                        synchronized(mConfiguration.lock
                        ) { mConfiguration.pendingException = exception }
                    } else {
                        mConfiguration.flush()
                    }
                }
            }

            19 -> {
                val mThread = target as HandlerThread
                mThread.quit()
            }

            20 -> {
                val owner = target as PlaybackView
                owner.update()
            }

            21 -> {
                val text = target as ControlPanel
                text.refresh(false)
            }
        }
    }
}
