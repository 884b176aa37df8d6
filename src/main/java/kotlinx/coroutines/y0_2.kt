/*
 * Context element that is its own key: get returns it only for itself, minusKey gives an empty
 * context when it removes itself, and fold applies the operation once.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object y0_2 : CoroutineContext.Key<y0_2>, CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = this

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key === this) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key === this) EmptyCoroutineContext else this
}
