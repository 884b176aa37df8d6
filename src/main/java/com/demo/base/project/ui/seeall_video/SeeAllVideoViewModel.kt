/*
 * Adds nothing to BaseViewModel; it only gives this screen a ViewModel type of its own.
 */
package com.demo.base.project.ui.seeall_video

import android.app.Application
import com.demo.base.project.ui.base.BaseViewModel

class SeeAllVideoViewModel(application: Application) : BaseViewModel(application)
