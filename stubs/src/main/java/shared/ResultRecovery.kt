// Stands in for kotlinx.coroutines' internal recoverResult: turns a coroutine's final state (its
// value, or the Throwable it failed with) into a Result.
package shared

/**
 * Fails on any Throwable state, unlike kotlinx.coroutines, which fails only on
 * CompletedExceptionally and recovers its stack trace.
 */
@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?): Result<T> =
    if (state is Throwable) Result.failure(state) else Result.success(state as T)
