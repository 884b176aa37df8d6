/*
 * Base fragment that builds its view from a subclass binding. It then calls the setup hooks in a
 * fixed order once the view exists. The overrides are final, so subclasses take part only through
 * inflateBinding and the hooks.
 */
package com.demo.base.project.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import helper.LanguageHelper

abstract class BaseFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater): B

    final override fun onAttach(context: Context) {
        // The context goes through LanguageHelper.update before the fragment attaches.
        LanguageHelper.update(context)
        super.onAttach(context)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reassigned on every view creation, so it always points at the current view.
        binding = inflateBinding(inflater)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        // The order is initViews, setupListeners, observeData. Saved view state is not passed up
        // to super.
        initViews()
        setupListeners()
        observeData()
    }

    open fun setupListeners() {}

    open fun initViews() {}

    open fun observeData() {}
}
