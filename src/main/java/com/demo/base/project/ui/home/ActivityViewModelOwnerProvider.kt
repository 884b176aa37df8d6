/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached.
 */
package com.demo.base.project.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
