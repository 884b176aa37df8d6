/*
 * Holds the add-card screen's mutable flags, starting as an image that is neither being selected
 * nor saved.
 */
package com.demo.base.project.ui.addcard

import android.app.Application
import repository.MediaRepository
import com.demo.base.project.data.model.enums.MediaType
import com.demo.base.project.ui.base.BaseViewModel

class AddCardViewModel (val app: Application, val repository: MediaRepository) : BaseViewModel(app) {
    var mediaType = MediaType.Image
    var isSelecting = false
    var isSaved = false
}
