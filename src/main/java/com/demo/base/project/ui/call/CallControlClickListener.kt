/*
 * Handles taps on the simulated call's control buttons, with action choosing the control. Actions
 * 0 to 2 flip the mic, video and speaker CallState flows in SimulateCallViewModel, and action 3
 * swaps the camera between front and back. Action 4 ends the call: it stops playback and shows a
 * blurred overlay with the current video, an optional next-video link and a home button. The home
 * button reuses this class with action 5, which falls into the default branch.
 */
package com.demo.base.project.ui.call

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.demo.base.project.data.model.commom.Category
import com.google.android.material.imageview.ShapeableImageView
import com.otaliastudios.cameraview.controls.Facing

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class CallControlClickListener(
    private val activity: SimulateCallActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Each click replaces the flow value with the opposite visibility and its matching
                // image. A true state becomes false, and the next click makes it true again.
                val come = activity.viewModel.micState
                come.value = if (come.value.visible) CallState(false, 2131231056)
                else CallState(true, 2131231057)
            }

            1 -> {
                val come = activity.viewModel.videoState
                come.value = if (come.value.visible) CallState(false, 2131231052)
                else CallState(true, 2131231053)
            }

            2 -> {
                val come = activity.viewModel.speakerState
                come.value =
                    if (come.value.visible) CallState(false, 2131231059)
                    else CallState(true, 2131231060)
            }

            3 -> {
                val binding = activity.binding

                // Any facing other than FRONT is switched to FRONT, so repeated taps alternate
                // between the two cameras.
                val currentFacing = binding.cameraView.facing
                val newFacing = if (currentFacing == Facing.FRONT) {
                    Facing.BACK
                } else {
                    Facing.FRONT
                }
                binding.cameraView.facing = newFacing
            }

            4 -> {
                val currentBinding = activity.binding
                // Stop the player before the end-call overlay is shown
                (activity.player)?.let { exoPlayer ->
                    exoPlayer.stop()
                }

                val includeLayout = currentBinding.layoutEndCall
                (includeLayout.vEndCall as ConstraintLayout).visibility = View.VISIBLE

                // Blur the end-call overlay
                val blurView = includeLayout.blurView as BlurView
                val rootView = includeLayout.vEndCall as ConstraintLayout
                val radius = 5f
                val algorithm = RenderScriptBlur(activity)

                blurView.setupWith(rootView, algorithm).setBlurRadius(radius)

                // The category is the one CallActionClickListener's launch branch put under
                // key_category. Its data list supplies the next video.
                val wallpaper =
                    activity.intent.getParcelableExtra<Category>("key_category")
                val currentVideo = activity.viewModel.currentVideo
                val videos = wallpaper?.data

                // With no current video, the thumbnail, avatar and name are left unchanged.
                currentVideo?.let {
                    Glide.with(activity).load(currentVideo.thumb)
                        .into(includeLayout.ivThumb)

                    Glide.with(activity).load(currentVideo.thumb)
                        .into(includeLayout.ivAvatar as ShapeableImageView)

                    includeLayout.tvName.text = currentVideo.name
                }
                // indexOfFirst gives -1 when currentVideo is null or not in the list, so
                // getOrNull(0) picks the first video. With three videos and the current one at
                // index 2, getOrNull(3) is null and the label is hidden; at index 0 the label
                // offers index 1.
                val currentIndex = videos?.indexOfFirst { it == currentVideo }
                val nextVideo = if (videos != null && currentIndex != null) {
                    videos.getOrNull(currentIndex + 1)
                } else {
                    null
                }
                if (nextVideo != null) {
                    includeLayout.tvNextVideo.visibility = View.VISIBLE

                    includeLayout.tvNextVideo.text = activity.getString(2131951677, nextVideo.name)


                    // Action 0 of CallActionClickListener shows the interstitial, makes nextVideo
                    // the current video and hides this overlay again.
                    includeLayout.tvNextVideo.setOnClickListener(
                        CallActionClickListener(
                            activity,
                            0,
                            nextVideo,
                            includeLayout
                        )
                    )
                } else {
                    includeLayout.tvNextVideo.visibility = View.GONE
                }

                (includeLayout.tvHome as TextView).setOnClickListener(CallControlClickListener(activity, 5))
            }

            else -> {
                // Any action above 4 lands here, including the 5 given to the home button.
                com.bumptech.glide.c_2.d0(activity, ReturnToMainAction(activity, 1))
            }
        }
    }
}
