/*
 * Tests the wallpaper and settings tabs of MainActivity, each reached by opening the activity and
 * selecting a chip item. The wallpaper list fills asynchronously from the rule's server, so
 * wallpaperTab waits until its adapter has items. Each category row holds a nested list whose
 * tiles are reached with row(). Clicks are checked through the intent they start, which some tests
 * pass back to open() to drive the next screen. The settings switches write straight to Pref.
 */
package com.demo.base.project.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.demo.base.project.AppRule
import com.demo.base.project.R
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.language.LanguageActivity
import com.demo.base.project.ui.main.MainActivity
import com.demo.base.project.ui.preview_wallpaper.PreviewWallpaperActivity
import com.demo.base.project.ui.seall_wallpaper.SellAllWallpaperActivity
import com.demo.base.project.utils.Pref
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Wallpapers and settings. */
@RunWith(RobolectricTestRunner::class)
class WallpaperSettingsTest {
    @get:Rule val rule = AppRule()

    /**
     * This opens the main screen and selects a chip item, idling so the pager and its page settle.
     */
    private fun tab(item: Int) = open(MainActivity::class.java).also {
        it.requireViewById<ChipNavigationBar>(R.id.cbCategories).setItemSelected(item)
        idle()
    }

    /** The wallpaper tab once the stand-in's categories are listed, and its list. */
    private fun wallpaperTab(): Pair<MainActivity, RecyclerView> {
        val activity = tab(R.id.itemWallpapers)
        val list = activity.requireViewById<RecyclerView>(R.id.wallpaperList)
        // The test polls because the categories arrive from the server off the main thread.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return activity to list
    }

    @Test
    fun wallpaperTabListsTheCategoriesWithPremiumBadges() {
        val (_, list) = wallpaperTab()
        // There are three categories, with nature first.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.row(0)
        assertEquals("nature", row.requireViewById<TextView>(R.id.name).text)
        val tiles = row.requireViewById<RecyclerView>(R.id.list)
        // Tile 0 is free and tile 1 is premium, matching the alternating isPremium seen in the
        // data layer.
        assertEquals(View.GONE, tiles.row(0).requireViewById<View>(R.id.premiumBadge).visibility)
        assertEquals(View.VISIBLE, tiles.row(1).requireViewById<View>(R.id.premiumBadge).visibility)
    }

    @Test
    fun freeWallpaperTapOpensItsPreview() {
        val (activity, list) = wallpaperTab()
        // The first nature tile is free, so tapping it opens the preview directly.
        list.row(0).requireViewById<RecyclerView>(R.id.list).row(0).performClick()
        idle()
        val next = activity.started()
        assertEquals(PreviewWallpaperActivity::class.java.name, next.component!!.className)
        // The WallpaperRemote travels in the intent under key_wallpaper, with its image URL.
        assertTrue(next.getParcelableExtra<WallpaperRemote>("key_wallpaper")!!.image!!.endsWith("media/wallpaper_nature.png"))
    }

    @Test
    fun tileTappedBeforeTheRefreshedListIsLaidOutOpensNothing() {
        val (activity, list) = wallpaperTab()
        val tiles = list.row(0).requireViewById<RecyclerView>(R.id.list)
        val tile = tiles.row(0)
        // notifyDataSetChanged marks every bound view as needing a rebind, so the captured tile
        // has no valid adapter position until the next layout. The click handler is expected to
        // ignore it.
        tiles.adapter!!.notifyDataSetChanged()
        tile.performClick()
        idle()
        // Nothing was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun seeAllListsTheCategoryAndATapOpensThePreview() {
        val (activity, list) = wallpaperTab()
        // Row 1 is the city category, and its see-all link starts SellAllWallpaperActivity.
        list.row(1).requireViewById<View>(R.id.seeAll).performClick()
        idle()
        val intent = activity.started()
        assertEquals(SellAllWallpaperActivity::class.java.name, intent.component!!.className)
        // The started intent is reused to open the next screen, so that screen receives the same
        // extras.
        val seeAll = open(SellAllWallpaperActivity::class.java, intent)
        assertEquals("city", seeAll.requireViewById<TextView>(R.id.tvTitle).text)
        val grid = seeAll.requireViewById<RecyclerView>(R.id.rvList)
        // City has four wallpapers in the grid.
        assertEquals(4, grid.adapter!!.itemCount)
        grid.row(0).requireViewById<View>(R.id.thumbnail).performClick()
        idle()
        assertEquals(PreviewWallpaperActivity::class.java.name, seeAll.started().component!!.className)
    }

    @Test
    fun settingsSwitchesStoreTheirValuesAndTheAdIsShown() {
        val activity = tab(R.id.itemSettings)
        // Each switch is paired with a lambda that reads its setting. Every switch starts checked,
        // and one click must leave its Pref value false.
        mapOf(R.id.flashSwitch to { Pref.isCheckFlash }, R.id.vibrationSwitch to { Pref.isCheckVibration },
            R.id.soundSwitch to { Pref.isCheckedSound }).forEach { (id, pref) ->
            val switch = activity.requireViewById<CompoundButton>(id)
            assertTrue(switch.isChecked)
            switch.performClick()
            assertFalse(pref())
        }
        // Pending work runs first, and the ad container must then hold exactly one child.
        idle()
        assertEquals(1, activity.requireViewById<FrameLayout>(R.id.adContainer).childCount)
    }

    @Test
    fun settingsLanguageOpensTheLanguageScreenWithBack() {
        val activity = tab(R.id.itemSettings)
        activity.requireViewById<View>(R.id.languageLayout).performClick()
        // The intent started from settings opens the language screen, which shows a back button
        // that finishes it.
        val language = open(LanguageActivity::class.java, activity.started())
        val back = language.requireViewById<View>(R.id.backButton)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertTrue(language.isFinishing)
    }
}
