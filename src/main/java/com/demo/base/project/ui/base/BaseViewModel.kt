package com.demo.base.project.ui.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel(application: Application) : ViewModel() {
    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Final and empty, so subclasses cannot add teardown by overriding onCleared.
     */
    final override fun onCleared() {}
}
