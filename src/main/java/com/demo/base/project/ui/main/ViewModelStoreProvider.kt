/*
 * Gives ViewModelLazy the activity's ViewModelStore, read at each invoke rather than captured at
 * construction.
 */
package com.demo.base.project.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val storeOwner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return storeOwner.viewModelStore
    }
}
