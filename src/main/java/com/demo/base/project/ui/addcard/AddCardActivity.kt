/*
 * Screen where a user builds a new card by picking a thumbnail image and a video and typing a
 * name, which the click listener then saves. Clicks create AddCardClickListener instances tagged
 * with an action number; the media buttons first set viewModel.mediaType and go through
 * requestCameraPermission, whose grant path ends in onRequestPermissionsResult showing a source
 * dialog. Picked media comes back through onActivityResult, which previews it with
 * loadMediaPreview and records file uris in selectedVideo. selectedVideo is shared state that
 * setupViews, onActivityResult and the click listener each update by replacing it with a copy.
 */
package com.demo.base.project.ui.addcard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.base.ads.BannerAdListener
import com.bumptech.glide.Glide
import com.demo.base.project.R
import com.demo.base.project.data.model.enums.MediaType
import com.demo.base.project.data.model.local.VideoLocal
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.utils.MediaFileUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText

import databinding.ActivityAddCardBinding

import dialog.ImageSourceDialog
import dialog.PermissionRationaleDialog
import dialog.VideoSourceDialog

import java.io.File
import java.io.FileOutputStream

import org.koin.android.ext.android.get

class AddCardActivity : BaseActivity<ActivityAddCardBinding>() {
    /**
     * Resolved from Koin on first access and then reused, so the activity and every
     * AddCardClickListener, which reads it through the activity, share one instance, including its
     * mediaType and isSaved state.
     */
    val viewModel: AddCardViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AddCardViewModel>()
    }

    /**
     * Built up step by step: setupViews sets idCategory, onActivityResult sets uriThumb and
     * uriVideo, and the save click sets name; each step assigns a new copy.
     */
    var selectedVideo = VideoLocal()

    /**
     * Image previews go to ivThumb and video previews go to ivVideo; a video also shows the play
     * icon, which this class never hides again. A null uri is passed straight to Glide.
     */
    fun loadMediaPreview(uri: Uri?, type: MediaType) {
        val binding = getBinding<ActivityAddCardBinding>()
        if (type == MediaType.Video) {
            binding.ivPlay.isVisible = true
        }

        val targetImage = when (type) {
            MediaType.Image -> binding.ivThumb
            MediaType.Video -> binding.ivVideo
        }

        Glide.with(this)
            .load(uri)
            .into(targetImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored, leaving selectedVideo unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                102 -> {
                    // The preview loads from the picked uri, while selectedVideo stores the uri
                    // returned by MediaFileUtils.copyToMediaFolder; with no data uri,
                    // onActivityResult returns without changes.
                    intent?.data?.let { uri ->
                        loadMediaPreview(uri, MediaType.Video)
                        selectedVideo = selectedVideo.copy(
                            uriVideo = MediaFileUtils.copyToMediaFolder(
                                context = this, uri = uri, type = MediaType.Video
                            ).toString()
                        )
                    } ?: return
                }

                103 -> {
                    // Unlike the other branches, the image arrives as a Bitmap under the "data"
                    // extra rather than as a uri.
                    val bitmap = intent?.extras?.get("data") as Bitmap
                    // Save the camera bitmap as a JPEG in the app's pictures folder
                    val type = MediaType.Image
                    val folder = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImages")
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    // Because type is fixed to Image above, the prefix is always "IMG_", so the
                    // name is IMG_ followed by the current time in milliseconds and ".jpg".
                    val prefix = when (type) {
                        MediaType.Image -> "IMG_"
                        MediaType.Video -> "VID_"
                    }
                    val file = File(folder, prefix + System.currentTimeMillis() + ".jpg")
                    // uri stays null if opening or compressing fails; the preview then gets null
                    // and uriThumb becomes an empty string, which the save check rejects.
                    var uri: Uri? = null
                    var stream: FileOutputStream? = null
                    try {
                        stream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        stream.flush()
                        uri = Uri.fromFile(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Closing in finally releases the stream whether or not compress
                        // succeeded.
                        stream?.close()
                    }
                    loadMediaPreview(uri, MediaType.Image)
                    selectedVideo = selectedVideo.copy(uriThumb = uri?.toString().orEmpty())
                }

                // Same flow as the video branch above, but the returned uri is stored as the
                // thumbnail.
                101 -> {
                    intent?.data?.let { uri ->
                        loadMediaPreview(uri, MediaType.Image)
                        selectedVideo = selectedVideo.copy(
                            uriThumb = MediaFileUtils.copyToMediaFolder(
                                context = this, uri = uri, type = MediaType.Image
                            ).toString()
                        )
                    } ?: return
                }

                // Handled exactly like the earlier video branch.
                104 -> {
                    intent?.data?.let { uri ->
                        loadMediaPreview(uri, MediaType.Video)
                        selectedVideo = selectedVideo.copy(
                            uriVideo = MediaFileUtils.copyToMediaFolder(
                                context = this, uri = uri, type = MediaType.Video
                            ).toString()
                        )
                    } ?: return
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 999 matches the code passed to requestPermissions in requestCameraPermission; only the
        // first grant result is checked, since only CAMERA is requested.
        if (requestCode == 999) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // mediaType was set by the click listener before the permission request, so it
                // decides which dialog to show; the listener given to requestCameraPermission is
                // not used on this path.
                if (viewModel.mediaType == MediaType.Video) {
                    VideoSourceDialog(AddCardSourceLauncher(this, 0), AddCardSourceLauncher(this, 1))
                        .show(supportFragmentManager, "")
                } else {
                    ImageSourceDialog(AddCardSourceLauncher(this, 2), AddCardSourceLauncher(this, 3))
                        .show(supportFragmentManager, "")
                }
            } else showToast(getString(R.string.toast_camera_permission_denied))
        }
    }

    /**
     * The action numbers select branches in AddCardClickListener.onClick: 0 sets up an image pick,
     * 1 a video pick, 2 goes back, 3 saves, and 4 falls to its else branch, which opens the
     * preview.
     */
    override fun bindListeners() {
        val binding = getBinding<ActivityAddCardBinding>()

        binding.ivAddThumb.setOnClickListener(AddCardClickListener(this, 0))
        binding.tvAddVideo.setOnClickListener(AddCardClickListener(this, 1))
        binding.ivBack.setOnClickListener(AddCardClickListener(this, 2))
        binding.tvSave.setOnClickListener(AddCardClickListener(this, 3))
        // Both the video image and its play icon open the same preview.
        listOf(binding.ivVideo, binding.ivPlay).onEach {
            it.setOnClickListener(
                AddCardClickListener(
                    this, 4
                )
            )
        }

        binding.edtName.setOnEditorActionListener(HideKeyboardOnEditorAction(this))
        binding.edtName.addTextChangedListener(AddCardTextWatcher(binding, this))
    }

    override fun setupViews() {
        // A missing extra gives category id 0.
        val categoryId = intent.getIntExtra("key_category_id", 0)
        selectedVideo = selectedVideo.copy(idCategory = categoryId)

        getBinding<ActivityAddCardBinding>().apply {
            // Anchored adaptive banner sized to the screen width in dp
            val adView = AdView(this@AddCardActivity)
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The width is converted from pixels to dp, e.g. 1080 px at density 2.625 gives 411 dp
            // after truncation.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this@AddCardActivity, (displayMetrics.widthPixels / displayMetrics.density).toInt()
            )
            adView.setAdSize(adSize)
            adView.adUnitId = getString(R.string.banner_adaptive_add_card)
            // The listener gets the banner container and a callback that hides it, so the banner
            // space can be collapsed.
            adView.adListener = BannerAdListener(adView, flBannerAd) { flBannerAd.visibility = View.GONE }
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddCardBinding {
        // Each required child is looked up in turn, and missingId holds the id being checked, so
        // when a lookup returns null the exception below names that view. Some children are only
        // checked for presence and are not passed to the binding.
        val view = layoutInflater.inflate(2131558428, null, false)
        var missingId = 2131361973
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
            missingId = 2131361975
            if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                missingId = 2131361976
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                    missingId = 2131362024
                    val edtName = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                    if (edtName != null) {
                        missingId = 2131362104
                        val flBannerAd = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                        if (flBannerAd != null) {
                            missingId = 2131362157
                            val ivThumb = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                            if (ivThumb != null) {
                                missingId = 2131362158
                                val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (ivBack != null) {
                                    missingId = 2131362164
                                    val ivAddThumb = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                    if (ivAddThumb != null) {
                                        missingId = 2131362171
                                        val ivPlay = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                        if (ivPlay != null) {
                                            missingId = 2131362176
                                            val ivVideo = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                            if (ivVideo != null) {
                                                missingId = 2131362202
                                                if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                                                    // The cast throws if the inflated root is not a
                                                    // ConstraintLayout.
                                                    val root = view as ConstraintLayout
                                                    missingId = 2131362488
                                                    val tvSave = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    if (tvSave != null) {
                                                        missingId = 2131362515
                                                        val tvAddVideo = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                        if (tvAddVideo != null) {
                                                            return ActivityAddCardBinding(
                                                                root, edtName, flBannerAd, ivThumb, ivBack,
                                                                ivAddThumb, ivPlay, ivVideo, tvSave, tvAddVideo
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * With CAMERA already granted, the listener runs at once. Otherwise either the rationale
     * dialog is shown or the permission is requested with code 999, and the outcome arrives in
     * onRequestPermissionsResult rather than through the listener.
     */
    fun requestCameraPermission(listener: AddCardSourceLauncher) {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            listener.invoke()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) PermissionRationaleDialog().show(
                supportFragmentManager, ""
            )
            else requestPermissions(
                arrayOf(Manifest.permission.CAMERA), 999
            )
        }
    }
}
