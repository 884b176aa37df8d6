package com.demo.base.project.ui.call

import com.google.android.exoplayer2.video.VideoSize as y_2

import android.view.View

import com.google.android.exoplayer2.PlaybackException as q_2
import com.google.android.exoplayer2.Player.Listener as z0

class CallPlayerListener(
    private val activity: SimulateCallActivity
) : z0 {
    override fun onVideoSizeChanged(videoSize: y_2) {
        val videoWidth = videoSize.width
        val videoHeight = videoSize.height

        // toFloat avoids integer division. 1920x1080 gives 1.777…, which is compared exactly
        // against 16/9f. A height of 0 gives Infinity or NaN.
        val ratio = videoWidth.toFloat() / videoHeight

        // Resize mode 0 is set only for exact 16:9 or portrait. Any other ratio keeps the current
        // mode.
        if (ratio == 16 / 9f || videoHeight > videoWidth)
            activity.binding.playerView.setResizeMode(0)
    }

    override fun onPlaybackStateChanged(i: Int) {
        when (i) {
            3 -> activity.binding.loadingView.visibility = View.GONE
            2 -> activity.binding.loadingView.visibility = View.VISIBLE
            // Restart the video from the beginning when it ends
            4 -> {
                activity.player?.let {
                    it.seekTo(it.currentMediaItemIndex, 0L)
                    it.playWhenReady = true
                }
            }
        }
    }

    override fun onPlayerError(error: q_2) {
        val binding = activity.binding
        // An error only hides the loader, and playback is not retried.
        binding.loadingView.visibility = View.GONE
    }
}
