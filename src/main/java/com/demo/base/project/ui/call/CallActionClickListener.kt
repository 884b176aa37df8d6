/*
 * Serves as one click handler for three different buttons, with action choosing the behavior and
 * the casts applied to owner, item and extra. Action 0 is attached to the end-call screen's
 * next-video label and switches the call to that video after the interstitial prompt. Action 1
 * submits a text input dialog. Any other value opens SimulateCallActivity from the preview screen.
 * CallControlClickListener later reads the category back from the launch intent under
 * key_category.
 */
package com.demo.base.project.ui.call

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import wallpapers.WallpaperClickAction
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.ui.preview_call.PreviewCallActivity
import com.google.android.material.textfield.TextInputEditText
import config.DefaultConfig

import databinding.DialogInputBinding
import databinding.IncludedCallControlsBinding
import dialog.InputDialog

/**
 * owner, item and extra are cast per action, and a wrong pairing throws ClassCastException. 0:
 * SimulateCallActivity, Video, IncludedCallControlsBinding. 1: DialogInputBinding, FragmentActivity,
 * InputDialog. Other: PreviewCallActivity, nullable Video and Category.
 */
class CallActionClickListener(
    private val owner: Any,
    private val action: Int,
    private val item: Any?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = owner as SimulateCallActivity
                val video = item as Video
                val includeLayout = extra as IncludedCallControlsBinding
                DefaultConfig.getInstance().interstitialAdHelper.showInterstitial(
                    activity,
                    activity.supportFragmentManager,
                    WallpaperClickAction(activity, video, 2)
                )

                // The end-call screen reads this value to show the video's thumbnail and name. It
                // also uses it to find the next video in the category list.
                activity.viewModel.currentVideo = video

                (includeLayout.vEndCall as ConstraintLayout).visibility = View.GONE
            }

            1 -> {
                val binding = owner as DialogInputBinding
                val activity = item as FragmentActivity
                val dialog = extra as InputDialog
                val input = (binding.etInput as TextInputEditText).text.toString()

                // Only a truly empty string is rejected. Input made only of spaces has a length
                // above zero, so it is passed to onSubmit.
                if (input.isEmpty()) {
                    Toast.makeText(activity, dialog.getString(2131951974), Toast.LENGTH_SHORT).show()
                } else {
                    // The callback runs before dismiss, so the dialog is still showing while
                    // onSubmit handles the text.
                    dialog.onSubmit.invoke(input)
                    dialog.dismiss()
                }
            }

            else -> {
                val activity = owner as PreviewCallActivity
                // If either the video or the category is null, the click does nothing. Both are
                // needed because the call screen looks up the next video from the category's data
                // list.
                val video = item as Video?
                val category = extra as Category?
                if (video != null && category != null) {
                    val intent = Intent(activity, SimulateCallActivity::class.java)
                    intent.putExtra("key_video", video)
                    intent.putExtra("key_category", category)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
