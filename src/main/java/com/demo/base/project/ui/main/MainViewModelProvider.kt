package com.demo.base.project.ui.main

import androidx.appcompat.widget.w_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.k0_2
import factory.DefaultViewModelFactory
import org.koin.core.scope.Scope
import qualifier.Qualifier
import viewmodel.ViewModelOwner

class MainViewModelProvider(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved on every call rather than captured once.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val factory = owner.invoke()
        val savedStateHandle = factory.storeOwner
        // Bundles the class, qualifier, parameters and both owners for the chosen factory.
        val mainViewModelParameters = w_2(
            MainViewModel::class,
            qualifier,
            parameters,
            savedStateHandle,
            factory.stateRegistry
        )
        // a saved-state registry owner needs the state-aware factory
        return if (mainViewModelParameters.u != null) {
            k0_2(
                scope,
                mainViewModelParameters
            )
        } else {
            // Fallback when there is no saved-state registry; such ViewModels get no restored
            // state.
            DefaultViewModelFactory(
                scope,
                mainViewModelParameters
            )
        }
    }
}
