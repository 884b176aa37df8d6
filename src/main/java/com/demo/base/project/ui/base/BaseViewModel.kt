package com.demo.base.project.ui.base

import android.app.Application
import androidx.lifecycle.N_2
import androidx.lifecycle.l0_2

open class BaseViewModel(application: Application) : l0_2() {
    init {
        N_2()
        N_2()
    }

    /**
     * Final and empty, so subclasses cannot add teardown by overriding b.
     */
    final override fun b() {}
}
