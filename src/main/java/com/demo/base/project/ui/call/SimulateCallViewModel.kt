/*
 * Holds the simulated call's shared state. currentVideo is set by the next-video click and read by
 * the end-call screen. Speaker, mic and video each have a CallState flow, which
 * CallControlClickListener toggles.
 */
package com.demo.base.project.ui.call

import android.app.Application

import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.ui.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class SimulateCallViewModel(application: Application) : BaseViewModel(application) {

    var currentVideo: Video? = null

    val speakerState =
        MutableStateFlow(CallState(true, 2131231060))

    val speakerLiveData = com.bumptech.glide.d_2.c(speakerState)

    val micState = MutableStateFlow(CallState(true, 2131231057))

    val micLiveData = com.bumptech.glide.d_2.c(micState)

    /**
     * Video starts off while speaker and mic start on, so the first video tap turns it on.
     */
    val videoState =
        MutableStateFlow(CallState(false, 2131231052))

    init {
        com.bumptech.glide.d_2.c(videoState)
    }

}
