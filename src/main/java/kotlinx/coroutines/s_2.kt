/*
 * Fold operation that adds each context element onto the accumulated context with plus and returns
 * the combined context.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

internal class s_2(
    private val leftoverContext: Ref.ObjectRef<CoroutineContext>,
    private val isNewCoroutine: Boolean
) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        acc + element
}
