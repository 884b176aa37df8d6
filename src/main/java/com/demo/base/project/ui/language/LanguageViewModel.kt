/*
 * Keeps the language list in a state flow that starts empty and exposes it as LiveData; setting a
 * list equal to the current one emits nothing.
 */
package com.demo.base.project.ui.language

import android.app.Application
import androidx.lifecycle.asLiveData
import com.demo.base.project.data.model.local.LanguageModel
import com.demo.base.project.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LanguageViewModel(application: Application) : BaseViewModel(application) {
    val languagesFlow = MutableStateFlow(emptyList<LanguageModel>())
    val languagesLiveData = languagesFlow.asLiveData()
}
