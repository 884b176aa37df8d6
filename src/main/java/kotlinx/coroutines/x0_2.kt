/*
 * Resumes the delegate continuation with the result recovered from a state value, and installs the
 * delegate's thread-context elements around that call. A thread-local slot holds a saved pair of
 * context and old value, and d restores and clears any saved pair before it resumes.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import threadcontext.NO_THREAD_ELEMENTS
import threadcontext.restoreThreadContext
import threadcontext.updateThreadContext
import shared.recoverResult

internal class x0_2<in T>(
    uCont: Continuation<T>,
    context: CoroutineContext
) : kotlinx.coroutines.internal.t_2<T>(uCont, context) {

    /**
     * Must be assigned before F or d runs, because reading it while uninitialized throws.
     */
    lateinit var r: ThreadLocal<Pair<CoroutineContext, Any?>?>

    /** Clears the saved thread state; returns `false` if none was saved. */
    fun F(): Boolean {
        val local = r
        if (local.get() == null) return false
        local.set(null)
        return true
    }

    override fun d(state: Any?) {
        val local = r
        // Restore a thread state that is still saved before resuming
        val saved = local.get()
        if (saved != null) {
            restoreThreadContext(saved.component1(), saved.component2())
            local.set(null)
        }
        val result: Result<T> = recoverResult(state)
        val delegate = this.c
        val context = delegate.context
        val oldValue = updateThreadContext(context, null)
        var undispatchedCompletion: x0_2<*>? = null
        if (oldValue !== NO_THREAD_ELEMENTS) {
            undispatchedCompletion = threadcontext.updateUndispatchedCompletion(delegate, context, oldValue)
        }
        try {
            delegate.resumeWith(result)
        } finally {
            // Restores the old values when no completion was registered, or when F found that
            // completion's saved pair still present and cleared it.
            if (undispatchedCompletion == null || undispatchedCompletion.F()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }
}
