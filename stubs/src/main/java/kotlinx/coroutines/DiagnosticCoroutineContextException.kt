// Stands in for kotlinx.coroutines.internal.DiagnosticCoroutineContextException (internal in
// kotlinx-coroutines-core): a suppressed exception that names the context a failure happened in.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

internal class DiagnosticCoroutineContextException(context: CoroutineContext) : RuntimeException(context.toString()) {
    override fun fillInStackTrace(): Throwable {
        // Only the context matters, not where this was made.
        stackTrace = emptyArray()
        return this
    }
}
