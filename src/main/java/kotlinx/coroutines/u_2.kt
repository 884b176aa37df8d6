package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/** Returns the element as a [CoroutineDispatcher], or `null` if it is not one. */
internal object u_2 : (CoroutineContext.Element) -> CoroutineDispatcher? {
    /**
     * Used as the safe cast for the polymorphic Key of CoroutineDispatcher.
     */
    override fun invoke(element: CoroutineContext.Element): CoroutineDispatcher? =
        element as? CoroutineDispatcher
}
