package com.demo.base.project.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment<B : l0.a_2> : Fragment() {

    lateinit var binding: l0.a_2

    init {
        d4.a_2(this, c.c_2())
    }

    abstract fun inflateBinding(inflater: LayoutInflater): l0.a_2

    final override fun onAttach(context: Context) {
        // Called before super.onAttach, in the same order as BaseActivity's attachBaseContext.
        O4.a_2.e(context)
        super.onAttach(context)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is reassigned on each view creation, so it matches the latest view.
        binding = inflateBinding(inflater)
        return binding.b()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        // Hooks run once the view exists: views, then listeners, then observers.
        initViews()
        setupListeners()
        observeData()
    }

    open fun setupListeners() {}

    open fun initViews() {}

    open fun observeData() {}
}
