/*
 * Tests the incoming-call preview and the simulated call screen for a three-video remote category
 * served by the rule's server. Both activities receive the chosen video and its whole category as
 * parcelable extras, which lets the call screen move on to the next video. The preview test sets
 * Pref flags before each launch and watches the vibrator, torch and media player shadows. The call
 * tests drive the screen through its binding and read the player's state.
 */
package com.demo.base.project.ui.call

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.demo.base.project.AppRule
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType
import com.demo.base.project.ui.preview_call.PreviewCallActivity
import com.demo.base.project.utils.Pref
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallScreensTest {
    @get:Rule val app = AppRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Video n belongs to category 1 and is named FUNNY n, with its thumbnail and video under the
     * server's media path.
     */
    private fun video(n: Int) = Video(n, 1, "FUNNY $n", "${app.server.baseUrl}media/video_funny.png",
        "${app.server.baseUrl}media/video_funny.mp4", false, CategoryType.Remote)
    /**
     * This is a getter, so each use builds a fresh Category whose URLs follow the current server.
     */
    private val category get() = Category(1, "FUNNY", listOf(video(1), video(2), video(3)), CategoryType.Remote)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun preview() = Robolectric.buildActivity(PreviewCallActivity::class.java,
        Intent(context, PreviewCallActivity::class.java).putExtra("key_video", video(1)).putExtra("key_category", category))

    private fun call() = Robolectric.buildActivity(SimulateCallActivity::class.java,
        Intent(context, SimulateCallActivity::class.java).putExtra("key_video", video(1)).putExtra("key_category", category))

    @Test
    fun previewShowsTheCallerAndStartsOnlyTheAlertsThatAreOn() {
        val sounds = mutableListOf<DataSource>()
        // Every data source a media player is given is recorded and answered with a default
        // MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider { sounds.add(it); ShadowMediaPlayer.MediaInfo() }
        // Declaring a flash and registering camera 0 with FLASH_INFO_AVAILABLE gives the flash
        // alert a torch to switch on.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = context.getSystemService(CameraManager::class.java)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", flash)
        val vibrator = shadowOf(context.getSystemService(Vibrator::class.java))
        // The first launch has sound off and vibration and flash on.
        Pref.isCheckedSound = false
        Pref.isCheckVibration = true
        Pref.isCheckFlash = true

        val controller = preview().setup()
        val activity = controller.get()
        assertEquals("FUNNY 1", activity.requireViewById<TextView>(R.id.textName).text.toString())
        // Advancing the main looper 600 ms lets the posted alert work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(vibrator.isVibrating)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        // No media player was given a source, so no sound was played.
        assertTrue(sounds.isEmpty())
        // Stopping the activity turns off both the vibration and the torch.
        controller.stop()
        assertFalse(vibrator.isVibrating)
        assertFalse(shadowOf(cameras).getTorchMode("0"))

        // The second launch reverses the flags, so one sound source is opened and the vibrator
        // stays off.
        Pref.isCheckedSound = true
        Pref.isCheckVibration = false
        Pref.isCheckFlash = false
        preview().setup()
        assertEquals(1, sounds.size)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun acceptOpensTheCallWithThatVideoAndDeclineCloses() {
        val activity = preview().setup().get()
        activity.requireViewById<View>(R.id.accept).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SimulateCallActivity::class.java.name, next.component!!.className)
        // The same video and category travel on to the call screen.
        assertEquals(video(1), next.getParcelableExtra<Video>("key_video"))
        assertEquals(category, next.getParcelableExtra<Category>("key_category"))
        activity.requireViewById<View>(R.id.decline).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * This returns the drawable resource id that the icon was created from.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    @Test
    fun eachCallControlChangesItsOwnIcon() {
        val activity = call().setup().get()
        idle()
        val b = activity.binding
        assertEquals("FUNNY 1", b.tvName.text.toString())
        // The camera preview starts hidden.
        assertEquals(View.GONE, b.cameraView.visibility)
        // Each tap changes only its own control. The mic turns off while the speaker and camera
        // keep their icons.
        b.ivMic.performClick(); idle()
        assertEquals(R.drawable.ic_call_mic_off, b.ivMic.icon())
        assertEquals(R.drawable.ic_call_speaker_on, b.ivSpeaker.icon())
        assertEquals(R.drawable.ic_call_camera_off, b.ivCamera.icon())
        // Turning the camera on shows the camera view.
        b.ivCamera.performClick(); idle()
        assertEquals(R.drawable.ic_call_camera_on, b.ivCamera.icon())
        assertEquals(View.VISIBLE, b.cameraView.visibility)
        // Turning the speaker off leaves the mic off.
        b.ivSpeaker.performClick(); idle()
        assertEquals(R.drawable.ic_call_speaker_off, b.ivSpeaker.icon())
        assertEquals(R.drawable.ic_call_mic_off, b.ivMic.icon())
    }

    @Test
    fun endCallOffersTheNextVideoAndHome() {
        val activity = call().setup().get()
        idle()
        val b = activity.binding
        val overlay = b.layoutEndCall
        // Ending the call returns the player to STATE_IDLE and shows the overlay with the caller's
        // name and the name of the next video.
        b.ivEndCall.performClick(); idle()
        assertEquals(Player.STATE_IDLE, activity.player!!.playbackState)
        assertEquals(View.VISIBLE, overlay.vEndCall.visibility)
        assertEquals("FUNNY 1", overlay.tvName.text.toString())
        assertTrue(overlay.tvNextVideo.text.contains("FUNNY 2"))

        // Next video hides the overlay and switches both the name and the player's item to video
        // 2.
        overlay.tvNextVideo.performClick(); idle()
        assertEquals(View.GONE, overlay.vEndCall.visibility)
        assertEquals("FUNNY 2", b.tvName.text.toString())
        assertEquals(video(2).video, activity.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A second end offers FUNNY 3, the video after the current one.
        b.ivEndCall.performClick(); idle()
        assertTrue(overlay.tvNextVideo.text.contains("FUNNY 3"))
        // Home first shows the rate-app dialog. Only after it is dismissed does the main screen
        // start and the call finish.
        overlay.tvHome.performClick(); idle()
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.title_rate_app),
            prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        prompt.dismiss(); idle()
        assertEquals("com.demo.base.project.ui.main.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineServerVideoShowsTheInfoThenGoesBackToMain() {
        // There is no active network, so the server video cannot be played.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Pref.isShowRating = true
        val activity = call().setup().get()
        idle()
        // The only fragment is the info dialog.
        val dialog = activity.supportFragmentManager.fragments.single() as dialog.InfoDialogFragment
        // Its OK button goes back to the main screen.
        dialog.requireView().requireViewById<View>(R.id.btnOk).performClick(); idle()
        assertEquals("com.demo.base.project.ui.main.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
