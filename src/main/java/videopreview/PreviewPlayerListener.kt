/*
 * Listens to the preview activity's player. It hides the loading view once playback is ready or
 * fails, and loops the video by seeking back to the start when playback ends.
 */
package videopreview

import android.view.View
import com.demo.base.project.ui.preview_video.PreviewVideoActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException

class PreviewPlayerListener(private val mActivity: PreviewVideoActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // The loading view stays visible through other states such as buffering; only READY
            // and errors hide it.
            Player.STATE_READY -> {
                mActivity.binding.loadingView.visibility = View.GONE
            }
            Player.STATE_ENDED -> {
                // Restart the video from the beginning
                mActivity.player?.apply {
                    // Seeks to position 0 in the current item, then plays again.
                    seekTo(currentMediaItemIndex, 0L)
                    playWhenReady = true
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        mActivity.binding.loadingView.visibility = View.GONE
    }
}
