/*
 * Builds the ViewModelProvider.Factory that creates MainViewModel through Koin. Each invoke asks
 * the owner supplier for a fresh ViewModelOwner. It packs that owner's store owner and state
 * registry, with the qualifier and parameters, into a ViewModelParameter. It then picks a factory
 * according to whether a registry is present.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.demo.base.project.ui.main

import org.koin.androidx.viewmodel.ViewModelParameter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.StateViewModelFactory
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class MainViewModelProvider(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = owner.invoke()
        // Holds the owner's storeOwner, which is passed as the store-owner argument of
        // ViewModelParameter.
        val savedStateHandle = factory.storeOwner
        val mainViewModelParameters = ViewModelParameter(
            MainViewModel::class,
            qualifier, null,
            parameters,
            savedStateHandle,
            factory.stateRegistry
        )
        // a saved-state registry owner needs the state-aware factory
        return if (mainViewModelParameters.registryOwner != null) {
            StateViewModelFactory(
                scope,
                mainViewModelParameters
            )
        } else {
            // Used when the owner supplied no saved-state registry.
            DefaultViewModelFactory(
                scope,
                mainViewModelParameters
            )
        }
    }
}
