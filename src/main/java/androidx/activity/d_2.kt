package androidx.activity

import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.j_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import androidx.fragment.app.m0_2
import androidx.lifecycle.V_2

import codec.CodecCallback
import com.base.billing.SubscriptionActivity
import com.google.android.exoplayer2.L0_2
import compat.ActivityRecreator
import compat.RecreationCallbacks
import controls.ControlPanel
import entries.RegistrationStatus
import events.EventCollector
import events.EventDispatch
import executors.TaskExecutor
import installations.InstallationManager
import jobs.BackgroundTask
import locks.ProcessLock
import media.PlaybackView
import runnables.IndexedRunnable
import sessions.SessionReference
import support.Outlines
import tasks.TaskHost
import video.TextureSurfaceView

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one action on target, chosen by taskType. Target must match that case's cast or a
 * ClassCastException is thrown. Codes 3, 6 and 23 have no case, so they and any unlisted code
 * reach the else branch.
 */
class d_2(val target: Any, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val activity = target as m_2
                activity.invalidateOptionsMenu()
            }

            1 -> {
                val activity = target as l_2
                // Clearing after the run means a second run finds nothing to replay.
                activity.b?.run()
                activity.b = null
            }

            2 -> {
                val activity = target as n_2
                n_2.b(activity)
            }

            4 -> {
                val binding = target as Toolbar
                binding.p()
            }

            5 -> {
                val activity = target as Activity
                // A finishing activity is not recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the activity is relaunched through the activity thread.
                        val isApi26Or27 = sdkInt == 26 || sdkInt == 27
                        // Below API 28 the reflective path needs a stop method, and on API 26 and
                        // 27 also the relaunch method. If any is missing, a plain recreate is
                        // used.
                        val relaunchMethod = ActivityRecreator.relaunchMethod
                        if ((!isApi26Or27 || relaunchMethod != null) &&
                            (ActivityRecreator.stopMethodTwoParams != null || ActivityRecreator.stopMethodThreeParams != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                // Without a token or activity thread, this falls through to the
                                // plain recreate below.
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = RecreationCallbacks(activity)
                                    // Registered before recreation starts, so no lifecycle event
                                    // of the recreation comes ahead of it.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreator.mainHandler
                                    handler.post(j_2(callbacks, token, 2))
                                    try {
                                        // Here the SDK is below 26, since API 28 and up returned
                                        // earlier; the public recreate is used with the reflective
                                        // bookkeeping around it.
                                        if (!isApi26Or27) {
                                            activity.recreate()
                                        } else {
                                            relaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        }
                                    } finally {
                                        // Posted in finally so it is queued even when the relaunch
                                        // call throws.
                                        handler.post(j_2(application, callbacks, 3))
                                    }
                                    // Skips the plain recreate. A throw from reflection lands in
                                    // the catch and leads to it instead.
                                    return
                                }
                            } catch (e: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            7 -> {
                val transitioningViews = target as ArrayList<View>
                m0_2.a(4, transitioningViews)
            }

            8 -> {
                val fragment = target as Fragment
                Fragment.b(fragment)
            }

            9 -> {
                val activity = target as c0_2
                val iterator = activity.m.iterator()
                if (iterator.hasNext()) {
                    Outlines.checkElement(iterator.next())
                    throw NullPointerException()
                }
            }

            10 -> {
                val reporter = target as V_2
                // ON_PAUSE is sent only when b is zero. ON_STOP also needs c, which this branch
                // sets on pause, so stop is not sent here before a pause has been.
                if (reporter.b == 0) {
                    reporter.c = true
                    reporter.t.e(androidx.lifecycle.u_2.ON_PAUSE)
                }
                if (reporter.a == 0 && reporter.c) {
                    reporter.t.e(androidx.lifecycle.u_2.ON_STOP)
                    reporter.r = true
                }
            }

            11 -> {
                val observer = target as androidx.room.u_2
                // Locks are taken as observer, then h. Taking them in the other order elsewhere
                // could deadlock.
                synchronized(observer) {
                    observer.f = false
                    val mCache = observer.h
                    synchronized(mCache) {
                        val keyIsLong = mCache.a as BooleanArray
                        // Every flag is reset to false; the array keeps its length.
                        Arrays.fill(keyIsLong, false)
                        mCache.b = true
                    }
                }
            }

            12 -> {
                val activity = target as SubscriptionActivity
                val binding = activity.binding
                binding.delayedView.setVisibility(View.VISIBLE)
            }

            13 -> {
                val reattachForAccessibility = target as TaskHost
                val sendAccessibilityEventIfShown =
                    IndexedRunnable(reattachForAccessibility, 10)
                val mSpecList = reattachForAccessibility.executor as TaskExecutor
                mSpecList.submit(sendAccessibilityEventIfShown)
            }

            14 -> {
                val activity = target as L0_2
                activity.d()
            }

            15 -> {
                val owner = target as EventCollector
                val style = owner.currentEventTime()
                owner.sendEvent(style, 1028, EventDispatch(style, 4))
                owner.listeners.release()
            }

            16 -> {
                val target = target as SessionReference
                // The released flag makes repeat runs do nothing.
                if (!target.released) {
                    val fragment = target.session
                    // A null session skips release, but the reference is still removed and marked
                    // released.
                    fragment?.release(target.dispatcher)
                    target.manager.references.remove(target)
                    target.released = true
                }
            }

            17 -> {
                val owner = target as com.google.android.exoplayer2.drm.a_2
                owner.b(null)
            }

            18 -> {
                val mConfiguration = target as CodecCallback
                synchronized(mConfiguration.lock) {
                    // After shutdown, pending flushes are ignored and the count is left as it is.
                    if (mConfiguration.shutDown) {
                        return
                    }
                    mConfiguration.pendingFlushCount -= 1
                    val remaining = mConfiguration.pendingFlushCount
                    // Only the last pending flush acts. With a count of 3, the first two runs just
                    // decrement and the third flushes.
                    if (remaining > 0L) {
                        return
                    }
                    // A negative count means more completions than requests. It is stored as an
                    // exception instead of flushing.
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

            22 -> {
                val thread = target as TextureSurfaceView
                val sessionListener = thread.surface
                // Each listener's player gets null before the surface is released below.
                if (sessionListener != null) {
                    val interactions =
                        thread.surfaceListeners as CopyOnWriteArrayList<com.google.android.exoplayer2.B_2>
                    val playerWrapper = interactions.iterator()

                    for (interaction in playerWrapper) {
                        val player = interaction.a
                        player.N(null)
                    }
                }

                val keyFrame = thread.surfaceTexture
                keyFrame?.release()

                sessionListener?.release()
                // Both fields are nulled, so a repeated run releases nothing twice.
                thread.surfaceTexture = null
                thread.surface = null
            }

            24 -> {
                val recyclerView = target as com.google.android.material.textfield.c_2
                recyclerView.t(true)
            }

            25 -> {
                val textView = target as com.google.android.material.textfield.h_2
                val contentView = textView.e
                // Read once so that t and j get the same value.
                val isUp = contentView.isPopupShowing
                textView.t(isUp)
                textView.j = isUp
            }

            26 -> {
                val target = target as com.google.android.material.timepicker.f_2
                target.m()
            }

            else -> {
                val target = target as InstallationManager

                // Under the global lock, plus the process lock when acquire returns one, only one
                // caller at a time reads and rewrites the stored entry.
                val mPersistedInstallationEntry = synchronized(InstallationManager.lock) {
                    val app = target.app
                    app.ensureActive()
                    val processLock = ProcessLock.acquire(app.context)

                    try {
                        var entry = target.store.read()
                        val status = entry.status
                        // Only entries without an id or marked for migration get a new id. The
                        // entry is then stored as UNREGISTERED, so later runs skip this step.
                        if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                            val installationId = target.createInstallationId(entry)
                            val store = target.store
                            val builder = entry.toBuilder()
                            builder.a = installationId
                            builder.l(RegistrationStatus.UNREGISTERED)
                            entry = builder.i()
                            store.write(entry)
                        }
                        entry
                    } finally {
                        // Released in finally so a failed read or write does not keep the lock
                        // held.
                        processLock?.release()
                    }
                }

                // Runs outside both locks, after the entry has been persisted.
                target.updateEntry(mPersistedInstallationEntry)
                target.executor.execute(BackgroundTask(1, target, false))
            }
        }
    }
}
