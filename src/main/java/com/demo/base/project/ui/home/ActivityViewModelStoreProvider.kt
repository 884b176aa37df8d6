/*
 * Hands out the host activity's view-model store, so view models obtained through it live at
 * activity scope.
 */
package com.demo.base.project.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
