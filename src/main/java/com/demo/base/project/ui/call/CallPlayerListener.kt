package com.demo.base.project.ui.call

import C2.y_2

import android.view.View

import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.z0

class CallPlayerListener(
    private val activity: SimulateCallActivity
) : z0 {
    override fun w(videoSize: y_2) {
        val videoWidth = videoSize.a
        val videoHeight = videoSize.b

        // toFloat avoids integer division. 1920x1080 gives 1.777…, which is compared exactly
        // against 16/9f. A height of 0 gives Infinity or NaN.
        val ratio = videoWidth.toFloat() / videoHeight

        // Resize mode 0 is set only for exact 16:9 or portrait. Any other ratio keeps the current
        // mode.
        if (ratio == 16 / 9f || videoHeight > videoWidth)
            activity.binding.playerView.setResizeMode(0)
    }

    override fun x(i: Int) {
        when (i) {
            3 -> activity.binding.loadingView.visibility = View.GONE
            2 -> activity.binding.loadingView.visibility = View.VISIBLE
            // Restart the video from the beginning when it ends
            4 -> {
                activity.player?.let {
                    it.I(it.p(), 0L)
                    it.L(true)
                }
            }
        }
    }

    override fun g(error: q_2) {
        val binding = activity.binding
        // An error only hides the loader, and playback is not retried.
        binding.loadingView.visibility = View.GONE
    }
}
