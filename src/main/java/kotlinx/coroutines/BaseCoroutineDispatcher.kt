@file:OptIn(ExperimentalStdlibApi::class)

package kotlinx.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class to be extended by all coroutine dispatcher implementations.
 */
public abstract class BaseCoroutineDispatcher
    : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /** @suppress */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        u_2
    )

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * Returns `false` for [Unconfined].
     */
    public open fun isDispatchNeeded(): Boolean =
        this !== Dispatchers.Unconfined

    /**
     * Schedules execution of a [block] of code on this dispatcher.
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /** Schedules the [block] through [dispatch]. */
    public open fun s(context: CoroutineContext, block: Runnable) {
        // The default path passes the same context and block straight to dispatch. Subclasses that
        // override this take over scheduling themselves and bypass this call.
        dispatch(context, block)
    }

    /** @suppress */
    public final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    /** @suppress */
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /** @suppress */
    public override fun toString(): String = "${this::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"
}
