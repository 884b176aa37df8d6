/*
 * Shows a simulated incoming call for a chosen video and category, and builds its layout by hand
 * into a PreviewCallBinding. setupViews starts the blur and then, depending on Pref flags, a
 * blinking torch, a ringtone and a vibration pattern. initViews fills the thumbnail and name from
 * the intent's Video extra, and bindListeners wires the accept and decline buttons. The player,
 * vibrator, torch Job and torch camera id are kept in fields so onStop can stop whatever was
 * started. Each view method casts binding to PreviewCallBinding, the type inflateBinding returns.
 */
package com.demo.base.project.ui.preview_call

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.call.CallActionClickListener
import com.demo.base.project.utils.Pref
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.play.core.assetpacks.T_2
import common.ActivityClickListener
import databinding.PreviewCallBinding
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.E_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vibration.VibrationEffects

class PreviewCallActivity : BaseActivity<ViewBinding>(){
    companion object{
        /**
         * Extra keys that newIntent writes and that initViews and bindListeners read back.
         */
        const val KEY_VIDEO = "key_video"
        const val KEY_CATEGORY = "key_category"

        /** The call preview of [video], a caller of [category]. */
        fun newIntent(context: Context, video: Video, category: Category): Intent =
            Intent(context, PreviewCallActivity::class.java)
                .putExtra(KEY_VIDEO, video)
                .putExtra(KEY_CATEGORY, category)
    }

    /**
     * Each of these fields stays null unless setupViews started the matching effect, so the safe
     * calls in onStop touch only what is running.
     */
    private var player: MediaPlayer? = null
    private var cameraManager: CameraManager? = null
    private var vibrator: Vibrator? = null
    private var flashJob: Job? = null
    private var flashCameraId: String? = null

    /**
     * Looks up each required view in turn and sets id before every lookup. When a view is missing,
     * the exception therefore names that first missing view and not a later one. Only when all six
     * views are found, plus the root, is the binding returned.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_preview_call, null, false)
        var id = R.id.blurView
        val blurView: BlurView? = e_2.l(view, id)
        if (blurView != null) {
            id = R.id.avatar
            val avatar: ShapeableImageView? = e_2.l(view, id)
            if (avatar != null) {
                id = R.id.video
                val video: ImageView? = e_2.l(view, id)
                if (video != null) {
                    id = R.id.accept
                    val accept: LinearLayout? = e_2.l(view, id)
                    if (accept != null) {
                        id = R.id.decline
                        val decline: LinearLayout? = e_2.l(view, id)
                        if (decline != null) {
                            // The root is cast before textName is looked up, so the layout's root
                            // must be a ConstraintLayout.
                            val rootView = view as ConstraintLayout
                            id = R.id.textName
                            val textName: TextView? = e_2.l(view, id)
                            if (textName != null) {
                                return PreviewCallBinding(rootView, blurView, avatar, video, accept, decline, textName)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        val binding = this.binding as PreviewCallBinding
        // Blurs the root view's content behind blurView at radius 5.
        val blurAlgorithm = RenderScriptBlur(this)
        binding.blurView.apply {
            setupWith(binding.rootView, blurAlgorithm).apply {
                setBlurRadius(5f)
            }
        }
        //flash
        if (Pref.isCheckFlash && packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true) {
            cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Picks the first camera whose characteristics report an available flash. Any
            // exception while querying the cameras yields null, and then no blinking starts.
            val cameraId = try {
                cameraManager?.cameraIdList?.firstOrNull { id ->
                    val characteristics = cameraManager?.getCameraCharacteristics(id)
                    characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                }
            } catch (e: Exception) {
                null
            }

            if (cameraId != null) {
                // Twenty cycles of 500 ms off then 500 ms on last about 20 seconds, after which
                // the torch is switched off. The Job is stored for onStop, and failures inside the
                // loop only print a stack trace.
                flashJob = T_2.g(this).launch {
                    try {
                        repeat(20) {
                            setTorchMode(cameraId, false)
                            delay(500)
                            setTorchMode(cameraId, true)
                            delay(500)
                        }
                        setTorchMode(cameraId, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // Kept so onStop can turn this torch off if the activity stops while the loop has
                // left it on.
                flashCameraId = cameraId
            }
        }
        //sound
        if (Pref.isCheckedSound) {
            // MediaPlayer.create returns null if the sound cannot be prepared, and the safe call
            // then skips start.
            player = MediaPlayer.create(this, R.raw.callsound)
            player?.start()
        }
        //vibration
        if (Pref.isCheckVibration) {
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Timings alternate off and on in milliseconds and start with 0 ms off, so the first
            // 600 ms pulse begins at once. The amplitudes give 0 to each off segment and full
            // strength 255 to each on segment.
            val pattern = longArrayOf(0, 600, 200, 600, 200, 800, 200, 1000)
            val amplitudes = intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffects.createWaveform(pattern, amplitudes))
            } else {
                // Before API 26 there are no amplitudes, and repeat index 0 loops the whole
                // pattern until cancel is called.
                vibrator?.vibrate(pattern, 0)
            }
        }
    }

    override fun initViews() {
        val binding = this.binding as PreviewCallBinding
        // If the extra is missing, nothing is loaded and the name text is left unchanged.
        val video = intent.getParcelableExtra<Video>(KEY_VIDEO)
        video?.let {
            // The same thumbnail fills both the large video image and the avatar.
            Glide.with(this).load(it.thumb).into(binding.video)
            Glide.with(this).load(it.thumb).into(binding.avatar)
            binding.textName.setText(video.name)
        }
    }

    override fun bindListeners() {
        val binding = this.binding as PreviewCallBinding
        // Video and category are read again here and passed to the accept listener. Either may be
        // null if the intent lacks it.
        val video = intent.getParcelableExtra<Video>(KEY_VIDEO)
        val category = intent.getParcelableExtra<Category>(KEY_CATEGORY)
        binding.accept.setOnClickListener(CallActionClickListener(this, 2, video, category))
        binding.decline.setOnClickListener(ActivityClickListener(this, 3))
    }

    /**
     * Only IllegalArgumentException is caught here, so other camera errors reach the callers,
     * which wrap their calls in their own try blocks.
     */
    private fun setTorchMode(cameraId: String, enabled: Boolean) {
        try {
            cameraManager?.setTorchMode(cameraId, enabled)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops every effect setupViews may have started once the activity is no longer visible:
     * vibration, the blink Job, the player and finally the torch itself. Switching the torch off
     * last means the flash is not left lit if the loop stopped during an on phase.
     */
    override fun onStop() {
        super.onStop()
        vibrator?.cancel()
        flashJob?.let { E_2.g(it) }
        player?.release()
        flashCameraId?.let {
            try {
                setTorchMode(it, false)
            } catch (e: Exception) {
                Log.e("PreviewCallActivity", "Error turning off the flash", e)
            }
        }
    }
}
