/*
 * Supplies a SimulateCallViewModel on demand. It passes the component callbacks to E_2.r and calls
 * get on the result with the class, qualifier and parameters. The returned value is then cast,
 * which throws ClassCastException if another type comes back.
 */
package com.demo.base.project.ui.call

import android.content.ComponentCallbacks

import kotlinx.coroutines.E_2

class ComponentGetLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<SimulateCallViewModel> {
    override fun invoke(): SimulateCallViewModel =
        E_2.r(componentCallbacks).get(
            SimulateCallViewModel::class,
            qualifier,
            parameters
        ) as SimulateCallViewModel
}
