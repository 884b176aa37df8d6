/*
 * Wraps a one-argument function as an Observer and exposes it through FunctionAdapter. Every kind
 * passes each observed value straight to the callback. Equality and hash code follow the wrapped
 * callback, so two adapters around the same function count as the same observer.
 */
package com.demo.base.project.ui.call

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserverAdapter(
    private val callback: Function1<Any?, Any?>,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            else -> callback.invoke(value)
        }

    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> if (other is Observer<*> && other is FunctionAdapter) callback == (other as LambdaObserverAdapter).callback else false
            1 -> if (other is Observer<*> && other is FunctionAdapter) callback == (other as LambdaObserverAdapter).callback else false
            else -> if (other is Observer<*> && other is FunctionAdapter) callback == (other as LambdaObserverAdapter).callback else false
        }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int = callback.hashCode()
}
