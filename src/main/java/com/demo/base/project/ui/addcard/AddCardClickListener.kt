/*
 * Handles every click on the add-card screen, choosing its behavior from the action number that
 * bindListeners assigned. It reads and replaces the activity's selectedVideo and shares the
 * activity's view model, whose isSaved flag links the save and back actions: once the card is
 * saved, going back keeps the stored files.
 */
package com.demo.base.project.ui.addcard

import android.content.Intent
import android.view.View

import com.demo.base.project.R
import com.demo.base.project.data.model.enums.MediaType
import com.demo.base.project.ui.preview_video.PreviewVideoActivity
import com.demo.base.project.utils.MediaFileUtils

import databinding.ActivityAddCardBinding

class AddCardClickListener(
    val activity: AddCardActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Back: drop the copied media unless the card was saved
            2 -> {
                val video = activity.selectedVideo
                // Each copied file of an unsaved card is deleted; an unset (empty) uri deletes nothing.
                if (!viewModel.isSaved) {
                    MediaFileUtils.deleteFile(viewModel.app, video.uriVideo)
                    MediaFileUtils.deleteFile(viewModel.app, video.uriThumb)
                }
                activity.finish()
            }

            // Setting mediaType before the permission check lets onRequestPermissionsResult show
            // the image dialog if the permission must be requested first.
            0 -> {
                viewModel.mediaType = MediaType.Image
                activity.requestCameraPermission(AddCardSourceLauncher(activity, 5))
            }

            1 -> {
                viewModel.mediaType = MediaType.Video
                activity.requestCameraPermission(AddCardSourceLauncher(activity, 4))
            }

            3 -> {
                val binding = activity.getBinding<ActivityAddCardBinding>()
                activity.selectedVideo = activity.selectedVideo.copy(
                    name = binding.edtName.text?.trim().toString()
                )
                // Checks run in the order name, video, thumbnail, and only the first failure gets
                // a toast; e.g. a name of only spaces trims to empty and shows the name toast even
                // if no media was picked.
                when {
                    activity.selectedVideo.name.isEmpty() -> activity.showToast(
                        activity.getString(R.string.toast_name_invalid))

                    activity.selectedVideo.uriVideo.isEmpty() -> activity.showToast(
                        activity.getString(R.string.toast_video_source_invalid))

                    activity.selectedVideo.uriThumb.isEmpty() -> activity.showToast(
                        activity.getString(R.string.toast_image_thumbnail_invalid))

                    else -> {
                        val video = activity.selectedVideo
                        // isSaved is set first, so the back action's file cleanup is skipped from
                        // here on.
                        viewModel.isSaved = true
                        viewModel.repository.localDataSource.database.videoDao.insert(video)
                        activity.finish()
                    }
                }
            }

            else -> {
                // Any other action, including 4 from the preview views, opens PreviewVideoActivity
                // only once a video uri is stored; until then the click does nothing.
                if (activity.selectedVideo.uriVideo.isNotEmpty()) {
                    val video = activity.selectedVideo.toVideo()
                    val intent = Intent(activity, PreviewVideoActivity::class.java)
                    intent.putExtra("key_video", video)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Read through the activity's lazy property on each access, so it is always the instance the
     * activity uses.
     */
    private val viewModel
        get() = activity.viewModel
}
