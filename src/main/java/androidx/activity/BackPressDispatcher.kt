/*
 * Routes each back press to one callback from a deque or to a fallback, and on API 33+ keeps a
 * platform callback registered while any added callback is enabled. addCallback attaches a
 * LifecycleBackPressCancellable to the callback and recomputes the enabled state.
 * updateEnabledCallbacks tracks whether any callback is enabled and calls c only when that answer
 * flips. c registers or unregisters onBackInvokedCallback on e and records the outcome in f, while
 * onBackPressed consults inProgressCallback before the deque.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import backpress.BackPressCallback as U_2
import backpress.LifecycleBackPressCancellable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Dispatches back press events to the most recently added enabled callback.
 *
 * @param fallbackOnBackPressed Run by [onBackPressed] when no callback is in progress or enabled.
 */
class BackPressDispatcher(val fallbackOnBackPressed: Runnable?) {
    /**
     * Kept in order of addition. onBackPressed scans from the end, so the newest enabled callback
     * wins.
     */
    val onBackPressedCallbacks: ArrayDeque<U_2> = ArrayDeque<U_2>()

    /**
     * Platform callback created for API 33+; registered on [e] while a callback is enabled.
     */
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    init {
        val sdkInt = Build.VERSION.SDK_INT
        // Platform back callbacks exist only from API 33. Below that, onBackInvokedCallback stays
        // null and c() does nothing.
        if (sdkInt >= 33) {
            onBackInvokedCallback = v_2.a(BackInvokedAction(this))
        }
    }

    /**
     * Adds [onBackPressedCallback] tied to the lifecycle of [owner]. Nothing is added once that
     * lifecycle is destroyed.
     */
    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: U_2
    ) {
        val lifecycle = owner.lifecycle
        // An owner that is already destroyed leaves the callback untouched: no cancellable, no
        // state update and no enabledChangedCallback.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val cancellable = LifecycleBackPressCancellable(
            this, lifecycle, onBackPressedCallback
        )
        onBackPressedCallback.cancellables.add(cancellable)

        // The state is recomputed before the change hook is set, so the hook only sees later
        // enabled changes.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = A_2(this)
    }

    /**
     * Hands the event to the callback in progress or else to the most recently added enabled
     * callback. If there is none, the fallback `Runnable` is run.
     */
    fun onBackPressed() {
        // A callback in progress takes the event even if it is no longer enabled; its isEnabled is
        // not checked here.
        var enabledCallback = inProgressCallback
        if (enabledCallback == null) {
            // The iterator starts past the last element and walks backwards; on an empty deque
            // hasPrevious is false at once, so enabledCallback stays null.
            val iterator = onBackPressedCallbacks.listIterator(
                onBackPressedCallbacks.size
            )
            while (iterator.hasPrevious()) {
                val callback = iterator.previous()
                // Example: with A (enabled) added before B (disabled), B is skipped and A handles
                // the press.
                if (callback.isEnabled) {
                    enabledCallback = callback
                    break
                }
            }
        }
        // Cleared before dispatch so the next press searches the deque again.
        inProgressCallback = null
        if (enabledCallback != null) {
            enabledCallback.handleOnBackPressed()
            return
        }
        // With no enabled callback and a null fallback, the press has no effect at all.
        fallbackOnBackPressed?.run()
    }

    /**
     * Dispatcher that [onBackInvokedCallback] gets registered on (API 33+).
     */
    var e: OnBackInvokedDispatcher? = null
    /**
     * When non-null, the next onBackPressed hands the event to this callback without scanning the
     * deque, then resets this field to null.
     */
    var inProgressCallback: U_2? = null

    /**
     * Tells if at least one added callback is enabled.
     */
    var hasEnabledCallbacks = false

    /**
     * Whether [onBackInvokedCallback] is currently registered on [e].
     */
    var f = false

    /**
     * Registers or unregisters [onBackInvokedCallback] so that its registration matches [enabled].
     */
    fun c(enabled: Boolean) {
        // With no dispatcher in e, or below API 33 where onBackInvokedCallback is null, the call
        // does nothing and f keeps its value.
        if (e != null && onBackInvokedCallback != null) {
            // f guards against registering twice or unregistering a callback that was never
            // registered.
            if (enabled && !f) {
                v_2.b(
                    e!!,
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    onBackInvokedCallback!!
                )
                f = true
            } else if (!enabled && f) {
                v_2.c(
                    e!!,
                    onBackInvokedCallback!!
                )
                f = false
            }
        }
    }

    /**
     * Recomputes hasEnabledCallbacks from the deque and syncs the platform registration only on a
     * flip. Example: callbacks [A off, B on] give true; after a previous false this calls c(true)
     * once, and a second call with the same callbacks calls nothing.
     */
    fun updateEnabledCallbacks() {
        val previousHasEnabledCallbacks = hasEnabledCallbacks
        val hasEnabledCallbacks = onBackPressedCallbacks.any { 
            it.isEnabled
         }
        this.hasEnabledCallbacks = hasEnabledCallbacks
        // The platform registration changes only when the state goes from none enabled to some, or
        // back.
        if (hasEnabledCallbacks != previousHasEnabledCallbacks) {
            // TIRAMISU is API 33, the same bound the init block checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c(hasEnabledCallbacks)
            }
        }
    }
}
