/*
 * Supplies Koin a ViewModelOwner built from the activity, which also fills the saved-state slot
 * when it is a SavedStateRegistryOwner and leaves it null otherwise.
 */
package com.demo.base.project.ui.main

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class MainActivityExtrasFactory(
    private val storeOwner: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            /* storeOwner = */ storeOwner,
            /* saveStateOwner = */ storeOwner as? SavedStateRegistryOwner,
        )
    }

}
