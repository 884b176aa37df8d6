/*
 * Tests AddCardActivity, which builds a card for a local category from a name, a video and a
 * thumbnail. Each test inserts a fresh category and opens the activity with its id and the camera
 * permission granted. Media are supplied by tapping a button, choosing gallery in the dialog
 * fragment that appears, and answering the resulting activity request with a temp file. Results
 * are read back through the same Room flow and MappingFlow that the home screen uses, so the tests
 * see what the app would list.
 */
package com.demo.base.project.ui.addcard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.localdb.CallableTask
import com.demo.base.project.AppRule
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.local.CategoryLocal
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.main.MappingFlow
import databinding.ActivityAddCardBinding
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddCardTest {
    @get:Rule val app = AppRule()
    /**
     * The view model is lazy, so Koin is queried only after the rule has started it, and one
     * instance serves the whole test.
     */
    private val vm by lazy { GlobalContext.get().get<MainViewModel>() }
    private val context get() = RuntimeEnvironment.getApplication()

    private fun open(categoryId: Int): AddCardActivity {
        // The activity is opened with the camera permission already held.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(context, AddCardActivity::class.java).putExtra("key_category_id", categoryId)
        // setup() creates, starts and resumes the activity.
        return Robolectric.buildActivity(AddCardActivity::class.java, intent).setup().get()
    }

    /** Taps [button], then "gallery" in the source dialog, and answers the pick with a new file. */
    private fun pick(activity: AddCardActivity, button: View) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest dialog fragment is the source picker that the tap just showed.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.view!!.findViewById<View>(R.id.btnGallery)!!.performClick()
        // The file's text, media, lets later checks recognise copies by reading their content.
        val file = File.createTempFile("picked", ".bin").apply { writeText("media") }
        val request = shadowOf(activity).nextStartedActivityForResult
        // This answers the request the activity started with RESULT_OK and the file URI, as if the
        // user had picked that file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun save(activity: AddCardActivity): CharSequence? {
        // The helper taps save, runs posted work and returns the latest toast, or null if none was
        // shown.
        activity.getBinding<ActivityAddCardBinding>().tvSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * This blocks until the flow's first value, which is the current local categories with their
     * videos.
     */
    private fun ownCategories(): List<Category> = runBlocking {
        val dao = vm.repository.localDataSource.database.videoDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM categorylocal", 0)
        @Suppress("UNCHECKED_CAST")
        (MappingFlow(CoroutinesRoom.createFlow(dao.db, false, arrayOf("categorylocal"), CallableTask(0, dao, query)),
            vm, 0) as Flow<List<Category>>).first()
    }

    @Test
    fun saveChecksNameThenVideoThenThumbnailAndStoresNothingMissing() {
        // Save checks in a fixed order, name, then video, then thumbnail, and each attempt reports
        // the first item that is missing.
        val id = vm.insertLocalCategory(CategoryLocal(name = "Mine")).toInt()
        val activity = open(id)
        val binding = activity.getBinding<ActivityAddCardBinding>()
        assertEquals(activity.getString(R.string.toast_name_invalid), save(activity))
        binding.edtName.setText("Ann")
        assertEquals(activity.getString(R.string.toast_video_source_invalid), save(activity))
        pick(activity, binding.tvAddVideo)
        assertEquals(activity.getString(R.string.toast_image_thumbnail_invalid), save(activity))
        // A failed save keeps the screen open.
        assertFalse(activity.isFinishing)
        // The category exists but has no video stored.
        assertEquals(emptyList<Any>(), ownCategories().single().data)
    }

    @Test
    fun savedCardAppearsInItsCategoryWithItsCopiedMedia() {
        val id = vm.insertLocalCategory(CategoryLocal(name = "Mine")).toInt()
        val activity = open(id)
        val binding = activity.getBinding<ActivityAddCardBinding>()
        // The video and thumbnail are both picked before the name is entered.
        pick(activity, binding.tvAddVideo)
        pick(activity, binding.ivAddThumb)
        binding.edtName.setText("Ann")
        save(activity)
        // A complete save finishes the activity.
        assertTrue(activity.isFinishing)
        val card = ownCategories().single { it.id == id }.data!!.single()
        assertEquals("Ann", card.name)
        // The stored URIs are file URIs whose contents match the picked file.
        assertEquals("media", File(Uri.parse(card.video).path!!).readText())
        assertEquals("media", File(Uri.parse(card.thumb).path!!).readText())
    }

    @Test
    fun backDeletesTheCopiedMediaOfAnUnsavedCard() {
        val activity = open(vm.insertLocalCategory(CategoryLocal(name = "Mine")).toInt())
        val binding = activity.getBinding<ActivityAddCardBinding>()
        pick(activity, binding.tvAddVideo)
        pick(activity, binding.ivAddThumb)
        // selectedVideo holds the file URIs of the copies made for the unsaved card.
        val copies = listOf(activity.selectedVideo.uriVideo, activity.selectedVideo.uriThumb).map { File(Uri.parse(it).path!!) }
        assertTrue(copies.all { it.exists() })
        // Back finishes the screen and deletes those files, because the card was never saved.
        binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(copies.any { it.exists() })
    }
}
