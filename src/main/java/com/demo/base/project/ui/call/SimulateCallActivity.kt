/*
 * Runs a simulated call screen. The video passed under "key_video" plays in an ExoPlayer, the
 * front camera shows a preview, and call controls sit on top. BaseActivity.onCreate drives the
 * steps in order. inflateBinding builds the binding by hand. initViews checks the network, creates
 * the player and loads the video. setupViews starts the camera. bindListeners wires the controls
 * and a player listener. observeData draws speaker, mic and video state from the view model.
 * onDestroy releases the shared player and camera fields.
 */
package com.demo.base.project.ui.call

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.e_2
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType
import com.demo.base.project.ui.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.imageview.ShapeableImageView
import com.otaliastudios.cameraview.CameraView
import eightbitlab.com.blurview.BlurView
import databinding.IncludedCallControlsBinding
import databinding.SimulateCallBinding
import dialog.InfoDialogFragment
import org.koin.android.ext.android.inject

class SimulateCallActivity : BaseActivity<SimulateCallBinding>() {

    /**
     * Resolved lazily through Koin on first access.
     */
    val viewModel: SimulateCallViewModel by inject()
    /**
     * Created in initViews and nulled in onDestroy. Every use goes through ?. so calls after
     * release do nothing.
     */
    var player: ExoPlayer? = null
    var cameraView: CameraView? = null

    fun loadVideo(item: Video?) {
        val uri = Uri.parse(item?.video)
        val mediaItem = MediaItem.fromUri(uri)
        // Only the player calls are guarded. A failure is printed and playback simply does not
        // start.
        try {
            player?.setMediaItem(mediaItem)
            player?.prepare()
            // Playback starts on its own once preparation finishes.
            player?.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Plays [video] in this call and shows its name. */
    fun selectVideo(video: Video) {
        loadVideo(video)
        binding.tvName.text = video.name
    }

    override fun initViews() {
        val view = binding as SimulateCallBinding

        // May be null. Later steps handle that through safe calls and orEmpty.
        val currentVideo = intent.getParcelableExtra<Video>("key_video")

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The info dialog appears only when offline and the video is Remote. Setup continues
        // anyway, so the player is still built.
        if (activeNetworkInfo?.isConnected != true) {
            if (currentVideo?.type == CategoryType.Remote) {
                val infoDialogCallback = ReturnToMainAction(this, 0)
                val infoDialogFragment = InfoDialogFragment(androidx.activity.e_2(infoDialogCallback, 3))
                infoDialogFragment.show(supportFragmentManager, "")
            }
        }

        // Stored in the view model before the player exists, so observers see the current video.
        viewModel.currentVideo = currentVideo
        // Chỉ được tạo player một lần từ mỗi builder
        val builder = ExoPlayer.Builder(this)
        player = builder.build()
        // The player is attached to the view before loading so the first frames have a surface.
        view.playerView.player = player

        loadVideo(currentVideo)

        view.tvName.text = currentVideo?.name.orEmpty()
    }

    override fun bindListeners() {
        val view = binding as SimulateCallBinding

        view.ivMic.setOnClickListener(CallControlClickListener(this, 0))
        view.ivCamera.setOnClickListener(CallControlClickListener(this, 1))
        view.ivSpeaker.setOnClickListener(CallControlClickListener(this, 2))
        view.ivSwitchCamera.setOnClickListener(CallControlClickListener(this, 3))
        view.ivEndCall.setOnClickListener(CallControlClickListener(this, 4))

        // The player is non-null here because initViews runs before bindListeners.
        player?.let { it.addListener(CallPlayerListener(this)) }
    }

    override fun setupViews() {
        val view = binding as SimulateCallBinding

        cameraView = view.cameraView
        // Tying the camera to this lifecycle lets it open and close with the activity.
        cameraView?.setLifecycleOwner(this)
        cameraView?.facing = com.otaliastudios.cameraview.controls.Facing.FRONT
    }

    override fun observeData() {
        viewModel.speakerLiveData
            .observe(this, CallStateRenderer(this, 1))

        viewModel.micLiveData
            .observe(this) { binding.ivMic.setImageResource(it.count) }

        com.bumptech.glide.d_2.c(viewModel.videoState)
            .observe(this, CallStateRenderer(this, 0))
    }

    override fun inflateBinding(inflater: LayoutInflater): SimulateCallBinding {
        // missingId always holds the ID being looked up. If a lookup breaks out, the thrown
        // message names that view.
        val view = layoutInflater.inflate(2131558436, null, false)
        var missingId = 2131361928
        // The do-while(false) runs exactly once and acts as a block that break can leave. Any null
        // lookup jumps straight to the throw below. For example, if the third lookup is null,
        // missingId still holds the third ID when the error is thrown.
        bind@ do {
            val camera = e_2.l(view, missingId) as CameraView? ?: break@bind
            missingId = 2131361976
            // Some lookups only check that a view is present and discard the result.
            e_2.l(view, missingId) as ConstraintLayout? ?: break@bind
            missingId = 2131362150
            e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362151
            e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362152
            e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362160
            val firstIcon = e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362161
            val secondIcon = e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362162
            val thirdIcon = e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362163
            val fourthIcon = e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362175
            val actionText = e_2.l(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362193
            val controlsView: View = e_2.l(view, missingId) ?: break@bind

            // Layout con được gắn riêng; thiếu view bên trong thì báo theo tài nguyên của layout con
            var missingControlId = 2131361903
            // A nested single-pass block for the included controls layout. Failures here leave
            // only this block and are reported against controlsView's resources.
            controls@ do {
                val blurView = e_2.l(controlsView, missingControlId) as BlurView? ?: break@controls
                missingControlId = 2131362157
                val avatarView = e_2.l(controlsView, missingControlId) as ShapeableImageView? ?: break@controls
                missingControlId = 2131362173
                val controlsIcon = e_2.l(controlsView, missingControlId) as ImageView? ?: break@controls
                // The include's root is passed twice, as both root and layout.
                val controlsLayout = controlsView as ConstraintLayout
                missingControlId = 2131362497
                val firstText = e_2.l(controlsView, missingControlId) as TextView? ?: break@controls
                missingControlId = 2131362502
                val secondText = e_2.l(controlsView, missingControlId) as TextView? ?: break@controls
                missingControlId = 2131362504
                val thirdText = e_2.l(controlsView, missingControlId) as TextView? ?: break@controls
                val controls = IncludedCallControlsBinding(
                    controlsLayout, blurView, avatarView, controlsIcon,
                    controlsLayout, firstText, secondText, thirdText
                )

                missingId = 2131362204
                // Lookups after the nested block are on the outer view again, so they break out of
                // the outer block.
                e_2.l(view, missingId) as LinearLayout? ?: break@bind
                val root = view as ConstraintLayout
                missingId = 2131362323
                val playerView = e_2.l(view, missingId) as PlayerView? ?: break@bind
                missingId = 2131362328
                val progressBar = e_2.l(view, missingId) as ProgressBar? ?: break@bind
                missingId = 2131362347
                e_2.l(view, missingId) as ConstraintLayout? ?: break@bind
                missingId = 2131362496
                val nameText = e_2.l(view, missingId) as TextView? ?: break@bind
                missingId = 2131362528
                val extraView: View = e_2.l(view, missingId) ?: break@bind
                // Reached only when every lookup succeeded. Because both loops are while(false),
                // they never repeat.
                return SimulateCallBinding(
                    root, camera, firstIcon, secondIcon,
                    thirdIcon, fourthIcon, actionText, controls, playerView, progressBar,
                    nameText, extraView
                )
            } while (false)
            // Reached only through break@controls, with missingControlId naming the absent child.
            val resourceName = controlsView.resources.getResourceName(missingControlId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } while (false)
        // Reached only through break@bind from the outer lookups.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // The superclass is torn down first. Camera and player release then share one try block,
        // so if close fails, the player is left unreleased.
        super.onDestroy()
        try {
            cameraView?.close()
            player?.release()
            // Nulling the player turns later loadVideo calls into no-ops.
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
