/*
 * Owns one ExoPlayer for the screen's lifetime: initViews builds it, binds it to the player view
 * and starts playback, and onDestroy releases it.
 */
package com.demo.base.project.ui.preview_video

import android.net.Uri
import android.view.LayoutInflater
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.ui.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import databinding.ActivityPreviewVideoBinding
import videopreview.PreviewPlayerListener

/**
 * Plays the video picked on the add-card screen (extra "key_video"); PreviewPlayerListener hides
 * the loading view once it is ready and restarts it at the end.
 */
class PreviewVideoActivity : BaseActivity<ActivityPreviewVideoBinding>() {
    var player: ExoPlayer? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityPreviewVideoBinding =
        ActivityPreviewVideoBinding.inflate(inflater)

    override fun initViews() {
        // Without the extra, nothing is built and player stays null, which the safe call in
        // onDestroy allows.
        val video = intent.getParcelableExtra<Video>("key_video") ?: return
        player = ExoPlayer.Builder(this).build().apply {
            binding.playerView.player = this
            addListener(PreviewPlayerListener(this@PreviewVideoActivity))
            setMediaItem(MediaItem.fromUri(Uri.parse(video.video)))
            // prepare starts loading the media, while play only sets the wish to play, so playback
            // begins once enough is buffered.
            prepare()
            play()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Nulling after release keeps later code from touching a released player.
        player = null
    }
}
