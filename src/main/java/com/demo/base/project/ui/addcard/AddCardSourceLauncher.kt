/*
 * Starts one of several media sources for the add-card screen, picked by the constructor index.
 * Each launcher runs on invoke. Indexes 0 to 3 start an intent for a result. Index 4 and any other
 * value open a chooser dialog whose two options are themselves launchers with the matching direct
 * indexes. So the dialog path always ends in one of the four intent branches. Results come back to
 * the activity under request codes 101 to 104.
 */
package com.demo.base.project.ui.addcard

import android.content.Intent
import android.provider.MediaStore
import dialog.ImageSourceDialog
import dialog.VideoSourceDialog

/**
 * Mở nguồn ảnh/video cho màn thêm thẻ theo [index]: 0 chọn video, 1 quay video,
 * 2 chụp ảnh, 3 chọn ảnh, 4 hiện hộp thoại nguồn video, còn lại hiện hộp thoại nguồn ảnh.
 */
class AddCardSourceLauncher(
    private val activity: AddCardActivity,
    private val index: Int,
) : () -> Unit {
    /**
     * Every index outside 0 to 4, negatives included, falls to the image chooser in the else
     * branch.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
                // Gallery picks start without a resolveActivity check, unlike the two capture
                // branches below.
                activity.startActivityForResult(intent, 102)
            }
            1 -> {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // If no camera app can handle the capture intent, resolveActivity returns null and
                // the click does nothing, with no message to the user.
                takeVideoIntent.resolveActivity(activity.packageManager)?.also {
                    activity.startActivityForResult(takeVideoIntent, 104)
                }
            }
            2 -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.resolveActivity(activity.packageManager)?.also {
                    activity.startActivityForResult(takePictureIntent, 103)
                }
            }
            3 -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                activity.startActivityForResult(intent, 101)
            }
            4 -> {
                // Each option gets a new launcher whose index selects a direct branch, so choosing
                // an option can never reopen a dialog.
                VideoSourceDialog(
                    AddCardSourceLauncher(activity, 0),
                    AddCardSourceLauncher(activity, 1),
                ).also { dialog ->
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
            else -> {
                ImageSourceDialog(
                    AddCardSourceLauncher(activity, 2),
                    AddCardSourceLauncher(activity, 3),
                ).also { dialog ->
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
        }
    }
}
