package com.demo.base.project.ui.addcard

import android.app.Application
import repository.MediaRepository
import com.demo.base.project.data.model.enums.MediaType
import com.demo.base.project.ui.base.BaseViewModel

class AddCardViewModel (private val application: Application, private val repository: MediaRepository) : BaseViewModel(application) {
    /**
     * Starts as image and not selecting; both are plain mutable fields, not observable.
     */
    var mediaType = MediaType.Image
    var isSelecting = false
}
