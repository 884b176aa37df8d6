// Stands in for kotlinx.coroutines.internal.ScopeCoroutine (internal in kotlinx-coroutines-core):
// a coroutine that resumes its caller's continuation [c] with its final state.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class t_2<in T>(@JvmField val c: Continuation<T>, val context: CoroutineContext) : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = c as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    /** Runs after completion with the final state; resumes [c] with it. */
    open fun d(state: Any?) {
        c.resumeWith(shared.recoverResult(state))
    }
}
