/*
 * Drives PreviewWallpaperActivity with a wallpaper whose image URL points at the rule's server.
 * One helper opens the screen and waits until the progress bar is gone. Another taps the set
 * button and then an option in the dialog, idling the main looper after each tap.
 * WallpaperRecorder replaces setBitmap so the test can see which screen flag was requested. The
 * content resolver's shadow records what a download inserts and writes.
 */
package com.demo.base.project.ui

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.demo.base.project.AppRule
import com.demo.base.project.R
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.preview_wallpaper.PreviewWallpaperActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device's wallpaper service: records which screens got a bitmap (Robolectric's own shadow fails to load on sdk 35). */
@Implements(WallpaperManager::class)
class WallpaperRecorder {
    /**
     * This records the which flag, such as FLAG_LOCK, and returns a nonzero value as success.
     */
    @Implementation
    fun setBitmap(bitmap: Bitmap?, crop: Rect?, backup: Boolean, which: Int): Int { set += which; return 1 }

    /**
     * This is companion state that these tests never clear, so the lock test's equality check sees
     * every recorded call.
     */
    companion object { val set = mutableListOf<Int>() }
}

/** The wallpaper preview, on its own. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperRecorder::class])
class PreviewWallpaperTest {
    @get:Rule val rule = AppRule()

    private fun preview(): PreviewWallpaperActivity {
        val wallpaper = WallpaperRemote(image = rule.server.baseUrl + "media/wallpaper_nature.png")
        val intent = Intent(app, PreviewWallpaperActivity::class.java).putExtra("key_wallpaper", wallpaper)
        val activity = open(PreviewWallpaperActivity::class.java, intent)
        // The image loads off the main thread, so the helper polls until the progress bar is
        // hidden before returning.
        idleUntil { activity.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        return activity
    }

    private fun PreviewWallpaperActivity.option(id: Int) {
        requireViewById<View>(R.id.set).performClick()
        idle()
        // The dialog's view exists only after the idle above has let it show.
        optionsDialog.requireView().requireViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun previewLoadsTheImageAndSetsTheLockScreen() {
        val activity = preview()
        // A loaded image leaves a BitmapDrawable on the preview.
        assertTrue(activity.requireViewById<ImageView>(R.id.preview).drawable is BitmapDrawable)
        activity.option(R.id.btnLock)
        // Only the lock flag was requested, not FLAG_SYSTEM as well.
        assertEquals(listOf(WallpaperManager.FLAG_LOCK), WallpaperRecorder.set)
        val status = activity.requireViewById<TextView>(R.id.textStatus)
        assertEquals(activity.getString(R.string.text_wallpaper_set_success_lock), status.text)
        // After three seconds of looper time, the status container is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.container).visibility)
    }

    @Test
    fun downloadInsertsOneImageIntoMediaStore() {
        val activity = preview()
        // A 4x4 bitmap gives the download pixels to compress that do not depend on the network
        // image.
        activity.requireViewById<ImageView>(R.id.preview).setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val written = ByteArrayOutputStream()
        // The insert is expected to produce row 1 under the external images URI, and registering
        // that URI captures whatever the activity writes to it.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), written)
        activity.option(R.id.btnDownload)
        assertTrue(written.size() > 0)
        val inserts = shadowOf(activity.contentResolver).insertStatements
        assertEquals(1, inserts.size)
        // Exactly one row is inserted, with a JPEG mime type.
        assertEquals("image/jpeg", inserts[0].contentValues.getAsString("mime_type"))
        assertEquals(activity.getString(R.string.text_wallpaper_downloaded_success), activity.requireViewById<TextView>(R.id.textStatus).text)
    }

    @Test
    fun downloadWithoutALoadedImageSavesNothingAndClaimsNoSuccess() {
        val activity = preview()
        // With no drawable on the preview, the download has nothing to save.
        activity.requireViewById<ImageView>(R.id.preview).setImageDrawable(null)
        activity.option(R.id.btnDownload)
        assertEquals(0, shadowOf(activity.contentResolver).insertStatements.size)
        // The status text stays empty rather than showing the success message.
        assertEquals("", activity.requireViewById<TextView>(R.id.textStatus).text.toString())
    }
}
