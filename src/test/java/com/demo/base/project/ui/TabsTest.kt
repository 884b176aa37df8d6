/*
 * Covers the language picker, the intro pager and the chip bar of the main screen, each opened
 * through the shared open helper. Language rows are inspected by the resource id of their check
 * icon. Clicks are followed by reading the next started activity. Pref values are set before
 * opening, or read after a click to see what was stored. The offline test stops the rule's server
 * before the main screen loads, so both remote pages fail.
 */
package com.demo.base.project.ui

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.billing.SubscriptionActivity
import com.demo.base.project.AppRule
import com.demo.base.project.R
import com.demo.base.project.ui.introduce.IntroduceActivity
import com.demo.base.project.ui.language.LanguageActivity
import com.demo.base.project.ui.main.MainActivity
import com.demo.base.project.utils.Pref
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Language, intro and the main tabs. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @get:Rule val rule = AppRule()

    /**
     * This returns the drawable resource id that the row's check image was created from, once
     * row() has laid the list out.
     */
    private fun LanguageActivity.checkIcon(row: Int) = shadowOf(
        requireViewById<RecyclerView>(R.id.recyclerView).row(row).requireViewById<ImageView>(R.id.checkImage).drawable
    ).createdFromResId

    @Test
    fun launcherShowsTheLanguagesWithTheSavedOneChecked() {
        // The value is set before opening, so the screen reads it while building its list.
        Pref.prefSettingLanguage = "fr"
        val activity = open(LanguageActivity::class.java)
        // There are twelve languages, with fr at row 6. Checking row 0 as well shows both the
        // selected and the normal icon.
        assertEquals(12, activity.languages.size)
        assertEquals(listOf("fr"), activity.languages.filter { it.isSelected }.map { it.code })
        assertEquals(R.drawable.ic_selected, activity.checkIcon(6))
        assertEquals(R.drawable.ic_normal, activity.checkIcon(0))
    }

    @Test
    fun pickingALanguageAndDoneStoresItAndOpensTheIntro() {
        val activity = open(LanguageActivity::class.java)
        // Row 3 is pt, as the next line confirms, and tapping it moves the single selection there.
        activity.requireViewById<RecyclerView>(R.id.recyclerView).row(3).performClick()
        assertEquals(listOf("pt"), activity.languages.filter { it.isSelected }.map { it.code })
        // Done stores the choice, marks the language screen as shown, applies the locale to the
        // activity's resources and starts the intro.
        activity.requireViewById<android.view.View>(R.id.doneButton).performClick()
        assertEquals("pt", Pref.prefSettingLanguage)
        assertTrue(Pref.isShowLanguage)
        assertEquals("pt", activity.resources.configuration.locales[0].language)
        assertEquals(IntroduceActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun introButtonWalksToTheSubscriptionScreenForMain() {
        val activity = open(IntroduceActivity::class.java)
        val button = activity.requireViewById<Button>(R.id.btnNext)
        // On the first page the button reads next. After one click the pager is on page 1 and the
        // label becomes done, so page 1 is the last page.
        assertEquals(activity.getString(R.string.label_action_next), button.text)
        button.performClick()
        idle()
        assertEquals(1, activity.requireViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(activity.getString(R.string.label_action_done), button.text)
        // A second click leaves the intro. The subscription screen opens with the main screen's
        // class name in KEY_CLASS, and the intro finishes.
        button.performClick()
        val next = activity.started()
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals(MainActivity::class.java.name, next.getStringExtra("KEY_CLASS"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chipBarSwitchesPageAndTitle() {
        val activity = open(MainActivity::class.java)
        val bar = activity.requireViewById<ChipNavigationBar>(R.id.cbCategories)
        val pager = activity.requireViewById<ViewPager2>(R.id.vpMain)
        val title = activity.requireViewById<TextView>(R.id.tvTitle)
        // Each item is paired with its title. Selecting them in this order should give pages 1, 2
        // and 0.
        listOf(R.id.itemWallpapers to R.string.wallpaper, R.id.itemSettings to R.string.setting, R.id.itemVideos to R.string.video)
            .forEachIndexed { i, (item, name) ->
                bar.setItemSelected(item)
                // Idling lets the page change and the title update run.
                idle()
                assertEquals(listOf(1, 2, 0)[i], pager.currentItem)
                assertEquals(activity.getString(name), title.text)
            }
        // Swiping is disabled, so only the chip bar changes pages.
        assertTrue(!pager.isUserInputEnabled)
    }

    @Test
    fun offlineTheVideoAndWallpaperPagesShowTheirToasts() {
        // Stopping the server before the activity opens makes both the video load and the
        // wallpaper load fail.
        rule.server.stop()
        val activity = open(MainActivity::class.java)
        // The test waits for both failure toasts, one from each page.
        idleUntil { ShadowToast.shownToastCount() == 2 }
        assertTrue(ShadowToast.showedToast(activity.getString(2131951971)))
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.no_wallpapers_found)))
    }
}
