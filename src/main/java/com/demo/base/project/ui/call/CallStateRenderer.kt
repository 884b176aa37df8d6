/*
 * Applies a CallState to the call screen. With action 0 it puts the state's image on the camera
 * button, then opens and shows the camera view or closes and hides it. With any other action it
 * only sets the speaker button's image.
 */
package com.demo.base.project.ui.call

import android.view.View

class CallStateRenderer(
    private val activity: SimulateCallActivity,
    private val action: Int
) : Function1<CallState, Unit> {
    override fun invoke(state: CallState) {
        when (action) {
            0 -> {
                val binding = activity.binding
                binding.ivCamera.setImageResource(state.count)

                if (state.visible) activity.cameraView?.open() else activity.cameraView?.close()
                activity.cameraView?.visibility = if (state.visible) View.VISIBLE else View.GONE
            }

            else -> {
                activity.binding.ivSpeaker.setImageResource(state.count)
            }
        }

    }
}
