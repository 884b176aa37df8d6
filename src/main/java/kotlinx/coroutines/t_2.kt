/*
 * Fold operation that passes the boolean accumulator through unchanged and ignores each element.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

internal object t_2 :
    Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(hasMissing: Boolean, element: CoroutineContext.Element) = hasMissing
}
