/*
 * Reports an unhandled coroutine exception to each handler found through ServiceLoader, then to
 * the current thread's uncaught exception handler. Handlers are loaded once, when the object
 * initializes.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

internal object z_2 {
    @JvmField val handlers: List<CoroutineExceptionHandler>
    init {
        handlers = java.util.ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).iterator().asSequence().toList()
    }

    fun a(context: CoroutineContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                // A failing handler hands the exception to the thread's handler
                val thread = Thread.currentThread()
                // If the handler rethrew the same exception, that exception is passed on
                // unchanged; otherwise a wrapper carries the handler's failure, with the original
                // exception added as suppressed.
                thread.uncaughtExceptionHandler.uncaughtException(thread, if (exception === t)
                    exception else RuntimeException("Exception while trying to handle coroutine exception", t)
                        .apply { addSuppressed(exception) })
            }
        }

        val thread = Thread.currentThread()
        runCatching {
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        }
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}
