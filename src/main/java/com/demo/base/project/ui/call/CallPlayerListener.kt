/*
 * Updates the call screen from ExoPlayer events. It changes the player view's resize mode for 16:9
 * or portrait videos and shows or hides the loading view as the playback state changes. It also
 * loops the video when it ends and hides the loading view on errors.
 */
package com.demo.base.project.ui.call

import com.google.android.exoplayer2.video.VideoSize

import android.view.View

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class CallPlayerListener(
    private val activity: SimulateCallActivity
) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val videoWidth = videoSize.width
        val videoHeight = videoSize.height

        val ratio = videoWidth.toFloat() / videoHeight

        // A 1920x1080 video gives exactly 16/9, and 720x1280 is taller than it is wide, so both
        // change the resize mode. A square 1080x1080 video leaves it as it is.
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

    override fun onPlayerError(error: PlaybackException) {
        val binding = activity.binding
        binding.loadingView.visibility = View.GONE
    }
}
