/*
 * Starts the see-all screen with a category extra under "key_category" and checks that the title
 * and list rows come from it, and that the upload button starts the card editor carrying the
 * category's id under "key_category_id".
 */
package com.demo.base.project.ui.seeall_video

import android.content.Intent
import android.os.Looper
import com.demo.base.project.AppRule
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType
import com.demo.base.project.ui.addcard.AddCardActivity
import databinding.SeeAllVideoBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SeeAllVideoTest {
    @get:Rule val app = AppRule()

    @Test
    fun listsTheCategoryVideosAndUploadOpensAddCardForIt() {
        val videos = listOf("Ann", "Bob").map { Video(name = it, type = CategoryType.Custom) }
        // Id 7 is the value the upload intent must carry back.
        val intent = Intent(RuntimeEnvironment.getApplication(), SeeAllVideoActivity::class.java)
            .putExtra("key_category", Category(7, "Mine", videos, CategoryType.Custom))
        val activity = Robolectric.buildActivity(SeeAllVideoActivity::class.java, intent).setup().get()
        // Runs posted main-thread work so the list's holders are bound before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding as SeeAllVideoBinding
        assertEquals("Mine", binding.tvTitle.text.toString())
        assertEquals(listOf("Ann", "Bob"), (0..1).map {
            (binding.rvVideos.findViewHolderForAdapterPosition(it) as VideoViewHolder).binding.tvCategoryName.text.toString()
        })
        binding.btnUpload.performClick()
        // Read without waiting, so the start must happen during the click; if nothing started this
        // is null and the next line throws.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddCardActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("key_category_id", 0))
    }
}
