package com.demo.base.project.ui.base

import android.app.Application
import androidx.lifecycle.MutableLiveData as N_2
import androidx.lifecycle.ViewModel as l0_2

open class BaseViewModel(application: Application) : l0_2() {
    init {
        N_2<Any>()
        N_2<Any>()
    }

    /**
     * Final and empty, so subclasses cannot add teardown by overriding onCleared.
     */
    final override fun onCleared() {}
}
