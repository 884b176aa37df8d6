/*
 * Robolectric tests of the home fragment, each hosting it in a bare FragmentActivity whose
 * view-model store already holds the Koin-provided MainViewModel, so the vm the test seeds and
 * reads is the activity's own. Data is seeded through that view model before the screen is built,
 * and idleUntil then polls until the screen shows it. The tests cover server rows with premium
 * crowns, own categories, the default own category, a free video tap opening the call preview, and
 * a new category opening the card editor for its stored id.
 */
package com.demo.base.project.ui.home

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.adapters.CategoryRemoteViewHolder
import app.ui.adapters.ContentVideoViewHolder
import com.demo.base.project.AppRule
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.local.CategoryLocal
import com.demo.base.project.data.model.local.VideoLocal
import com.demo.base.project.ui.addcard.AddCardActivity
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.preview_call.PreviewCallActivity
import dialog.InputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val app = AppRule()
    /**
     * Resolved lazily, so the Koin lookup runs in the test body after the rule has applied; home()
     * then puts this same instance into the activity.
     */
    private val vm by lazy { GlobalContext.get().get<MainViewModel>() }

    /** The home page as MainActivity hosts it: the Koin-built view model already in the activity's store. */
    private fun home(): Pair<FragmentActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The factory ignores modelClass and returns vm; requesting MainViewModel once stores it
        // in the activity's store under its class key, so later activity-scoped requests for that
        // class get this instance, and the returned value is not needed here.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = vm as T
        })[MainViewModel::class.java]
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    /**
     * Runs queued main-looper work, then checks done; if it is false, sleeps 25 ms so other
     * threads can progress. After 400 rounds, at least 10 seconds of sleep, the test fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    private fun firstRowVideo(home: HomeFragment, position: Int): ContentVideoViewHolder {
        // Row 0 must already be bound; an unbound position gives null and the cast throws.
        val row = home.binding.rvCategoryRemote.findViewHolderForAdapterPosition(0) as CategoryRemoteViewHolder
        return row.binding.list.findViewHolderForAdapterPosition(position) as ContentVideoViewHolder
    }

    @Test
    fun showsServerCategoriesWithPremiumMarksAndStoredOwnCategories() {
        // Seeded before home() so the first load includes it; the returned id ties the video to
        // this category.
        val id = vm.insertLocalCategory(CategoryLocal(name = "Mine")).toInt()
        vm.repository.localDataSource.database.videoDao.insert(VideoLocal(idCategory = id, name = "Ann"))
        val (_, home) = home()
        idleUntil { home.items.size == 3 && home.recents.isNotEmpty() }
        assertEquals(View.GONE, home.binding.loadingView.visibility)
        // In the first server row, video 0 has no crown and video 1 shows one.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { firstRowVideo(home, it).binding.ivCrown.visibility })
        assertEquals(home.items[0].data!![0].name, firstRowVideo(home, 0).binding.tvCategoryName.text.toString())
        // An own category exists here, so no default one is added.
        assertEquals(listOf("Mine" to listOf("Ann")), home.recents.map { it.name to it.data!!.map(Video::name) })
    }

    @Test
    fun insertsMyVideosWhenThereIsNoOwnCategory() {
        val (_, home) = home()
        idleUntil { home.recents.isNotEmpty() }
        assertEquals(listOf("My Videos"), home.recents.map(Category::name))
    }

    @Test
    fun freeVideoTapWithCameraOpensTheCallPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (activity, home) = home()
        idleUntil { home.items.size == 3 }
        firstRowVideo(home, 0).binding.root.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewCallActivity::class.java.name, intent.component!!.className)
        assertEquals(home.items[0].data!![0], intent.getParcelableExtra<Video>(PreviewCallActivity.KEY_VIDEO))
        assertEquals(home.items[0], intent.getParcelableExtra<Category>(PreviewCallActivity.KEY_CATEGORY))
    }

    @Test
    fun newCategoryIsStoredAndOpensAddCardForItsId() {
        val (activity, home) = home()
        home.binding.imageAction.performClick()
        // show() commits asynchronously, so the looper runs before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InputDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.etInput)!!.setText("Friends")
        dialog.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        // Waits for both the started activity and the refreshed own list, since either may land
        // first.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null && home.recents.any { it.name == "Friends" } }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AddCardActivity::class.java.name, intent.component!!.className)
        assertEquals(home.recents.single { it.name == "Friends" }.id, intent.getIntExtra("key_category_id", 0))
    }
}
