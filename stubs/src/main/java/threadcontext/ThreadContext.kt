// Stands in for the thread-context helpers of kotlinx.coroutines.internal (internal in
// kotlinx-coroutines-core): they install the ThreadContextElements of a context on the current
// thread and put the old values back.
package threadcontext

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.x0_2
import kotlinx.coroutines.y0_2

/** Returned by [updateThreadContext] when the context has no thread elements. */
@JvmField
val NO_THREAD_ELEMENTS = Any()

/** Installs every thread element of [context]; returns the old values to hand to [restoreThreadContext]. */
@Suppress("UNCHECKED_CAST")
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // This stub ignores countOrElement and always scans the whole context, whereas
    // kotlinx.coroutines uses it to skip the scan.
    val elements = context.fold(ArrayList<ThreadContextElement<Any?>>()) { acc, element ->
        if (element is ThreadContextElement<*>) acc.add(element as ThreadContextElement<Any?>)
        acc
    }
    if (elements.isEmpty()) return NO_THREAD_ELEMENTS
    return elements.map { it to it.updateThreadContext(context) }
}

/** Puts back the values [updateThreadContext] returned, last installed first. */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    for ((element, old) in (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
        element.restoreThreadContext(context, old)
    }
}

/**
 * For a context marked undispatched ([y0_2]), finds the undispatched coroutine among the caller
 * frames of [continuation] and saves [context] and [oldValue] in it, to be restored when it resumes.
 */
internal fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): x0_2<*>? {
    if (continuation !is CoroutineStackFrame || context[y0_2] == null) return null
    var frame: CoroutineStackFrame? = continuation
    // Unlike kotlinx.coroutines, this walk tests the continuation itself and doesn't stop at a
    // DispatchedCoroutine frame.
    while (frame != null && frame !is x0_2<*>) frame = frame.callerFrame
    val completion = frame as x0_2<*>? ?: return null
    completion.r.set(context to oldValue)
    return completion
}
