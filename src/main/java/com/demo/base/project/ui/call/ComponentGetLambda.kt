package com.demo.base.project.ui.call

import android.content.ComponentCallbacks

import kotlinx.coroutines.E_2

class ComponentGetLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: t5.a_2?,
    private val parameters: Function0<Any?>?
) : Function0<SimulateCallViewModel> {
    /**
     * Resolves SimulateCallViewModel through componentCallbacks, passing the optional qualifier
     * and parameters, and casts the result.
     */
    override fun invoke(): SimulateCallViewModel =
        E_2.r(componentCallbacks).a(
            parameters,
            SimulateCallViewModel::class,
            qualifier
        ) as SimulateCallViewModel
}
