package com.demo.base.project.ui.main

import androidx.activity.ComponentActivity
import savedstate.SavedStateRegistryOwner
import viewmodel.ViewModelOwner

class MainActivityExtrasFactory(
    private val storeOwner: ComponentActivity,
) : () -> ViewModelOwner {
    /**
     * Saved state is passed only when the activity implements SavedStateRegistryOwner.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            /* storeOwner = */ storeOwner,
            /* saveStateOwner = */ storeOwner as? SavedStateRegistryOwner,
        )
    }

}
