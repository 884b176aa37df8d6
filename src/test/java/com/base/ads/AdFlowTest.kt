/*
 * Robolectric tests of the ad helpers on a real FragmentActivity. One checks that
 * InterstitialAdHelper shows an ad at most once per interval yet always runs the caller's
 * callback. The other checks that RewardedAdManager opens content only once the reward is granted.
 * The main looper is paused, so loads complete only when a test idles it, and idleFor also
 * advances Robolectric's clock.
 */
package com.base.ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdFlowTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun interstitialShowsAtMostOncePerIntervalAndNeverBlocksTheCallback() {
        val helper = InterstitialAdHelper().apply {
            context = activity
            adUnitId = "interstitial"
            intervalSeconds = 60
        }.loadAd()
        looper.idle()
        var done = 0
        helper.showInterstitial(activity, activity.supportFragmentManager) { done++ }
        // The first show, with a loaded ad and no earlier show, records its time.
        val shownAt = helper.lastShownAt
        assertNotNull(shownAt)
        looper.idleFor(Duration.ofSeconds(30))
        // Within the interval: no ad, the callback still runs and the loaded ad is kept.
        helper.showInterstitial(activity, activity.supportFragmentManager) { done++ }
        assertEquals(2, done)
        assertEquals(shownAt, helper.lastShownAt)
        assertNotNull(helper.interstitialAd)
        // 30 s plus 31 s puts the third call 61 s after the first show, past the 60 s interval, so
        // the ad shows again and lastShownAt changes.
        looper.idleFor(Duration.ofSeconds(31))
        helper.showInterstitial(activity, activity.supportFragmentManager) { done++ }
        assertEquals(3, done)
        assertNotEquals(shownAt, helper.lastShownAt)
    }

    @Test
    fun rewardedContentOpensOnlyAfterTheReward() {
        // getInstance returns a singleton, so clearing instance makes this test build a manager
        // for its own activity instead of reusing one from an earlier test.
        RewardedAdManager.instance = null
        val manager = RewardedAdManager.getInstance(activity)
        var opened = 0
        // An ad closed before its reward opens nothing.
        InterstitialCallback(manager, { opened++ }, 1).onAdDismissedFullScreenContent()
        assertEquals(0, opened)
        // Lets the rewarded ad finish loading before it is shown.
        looper.idle()
        manager.showRewarded({
            assertTrue(manager.rewardGranted)
            opened++
        }, { fail("online, so the ad is available") })
        assertEquals(1, opened)
    }
}
