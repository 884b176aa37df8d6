/*
 * Robolectric tests of the subscription flow on the real BaseApp under AppRule. BaseApp connects
 * BillingManager's client at start, and its answers arrive on the paused main looper, so each test
 * idles the looper before checking. open starts SubscriptionActivity with the class name to go to
 * next. The tests then drive the product list, selection, the buy and close buttons and injected
 * purchases, and check BillingPref.isPremium, whether the screen finishes and which activity
 * starts next.
 */
package com.base.billing

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.demo.base.project.AppRule
import com.demo.base.project.BaseApp
import com.demo.base.project.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * Gives each test a fresh content server and stops Koin afterwards.
     */
    @get:Rule val appRule = AppRule()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Passed as KEY_CLASS; the close and purchase tests expect exactly this class to start next.
     */
    private val target = "com.demo.base.project.ui.main.MainActivity"

    @Before
    fun start() {
        // These lists live on BillingManager itself, not on the test instance, so they are emptied
        // before each test to keep an earlier test's products and purchases out.
        BillingManager.products.clear()
        BillingManager.purchases.clear()
    }

    /** BaseApp connected the client; its answer is posted. */
    private fun connect() = idle()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): SubscriptionActivity {
        connect()
        val intent = Intent(app, SubscriptionActivity::class.java).putExtra("KEY_CLASS", target)
        // Idling after setup lets the product list fill before any row is read.
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Rows are the RecyclerView's laid-out children, so index matches the product position only
     * while every row is on screen, as all four are here.
     */
    private fun SubscriptionActivity.row(index: Int) = findViewById<RecyclerView>(R.id.rvProducts)!!.getChildAt(index)

    private fun SubscriptionActivity.text(row: Int, id: Int) = row(row).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun startUpLoadsTheCatalogueAndFollowsTheUnpaidStore() {
        // Set to true first so the assertion below shows that connecting cleared it.
        BillingPref.isPremium = true
        connect()
        // Compares skuIds in order, so the product flow must keep the catalogue's order and not
        // just its contents.
        assertEquals((app as BaseApp).catalog.map { it.skuId }, BillingManager.productFlow.value.map { it.skuId })
        assertFalse(BillingPref.isPremium)
    }

    @Test
    fun productListShowsPricesAndTheTrial() {
        val activity = open()
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rvProducts)!!.childCount)
        assertEquals("Weekly", activity.text(0, R.id.productId))
        assertEquals("$6.99", activity.text(1, R.id.productPrice))
        // The third row shows trial text in place of a plain name, with Free as its price.
        assertEquals("3-day free trial", activity.text(2, R.id.productId))
        assertEquals("then $29.99 / year", activity.text(2, R.id.productDesc))
        assertEquals("Free", activity.text(2, R.id.productPrice))
        assertEquals("Lifetime", activity.text(3, R.id.productId))
        assertEquals("$49.99", activity.text(3, R.id.productPrice))
    }

    @Test
    fun tappingARowSelectsAndHighlightsIt() {
        val activity = open()
        activity.row(1).performClick()
        // The click's effect is posted, so the looper must run before the selection is read.
        idle()
        assertEquals("premium_monthly", activity.selectedProduct?.skuId)
        // createdFromResId names the drawable resource behind each background: the tapped row gets
        // the selected one and the row before it stays plain.
        assertEquals(R.drawable.bg_item_product_selected, shadowOf(activity.row(1).background).createdFromResId)
        assertEquals(R.drawable.bg_item_product, shadowOf(activity.row(0).background).createdFromResId)
    }

    @Test
    fun buyingLeavesTheUserUnpaidAndTheScreenOpen() {
        val activity = open()
        activity.findViewById<TextView>(R.id.tvContinue)!!.performClick()
        idle()
        assertFalse(BillingPref.isPremium)
        assertFalse(activity.isFinishing)
        // No activity was started, so the buy attempt neither grants premium nor leaves the
        // screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun closeOpensTheTargetAndFinishes() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.ivClose)!!.performClick()
        // Close needs no idle, because finishing and starting the target both happen within the
        // click.
        assertTrue(activity.isFinishing)
        assertEquals(target, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anOwnedPurchaseSetsPremiumAndOpensTheTarget() {
        val activity = open()
        BillingManager.billingClient.addOwnedPurchase(
            """{"productId":"premium_monthly","purchaseToken":"t1","purchaseState":1,"acknowledged":false}"""
        )
        // queryPurchases picks up the purchase just added, and idling delivers its result.
        BillingManager.queryPurchases()
        idle()
        assertTrue(BillingPref.isPremium)
        assertTrue(activity.isFinishing)
        assertEquals(target, shadowOf(activity).nextStartedActivity.component?.className)
        // The acknowledgement runs on the stand-in's own thread.
        val deadline = System.currentTimeMillis() + 5_000
        // Waits on wall-clock time, checking every 10 ms for at most 5000 ms (about 500 checks),
        // because idling the main looper cannot drive another thread.
        while (!BillingManager.purchases.single().c.optBoolean("acknowledged") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Checked once more after the loop, so a timeout fails here instead of passing silently.
        assertTrue(BillingManager.purchases.single().c.optBoolean("acknowledged"))
    }

    @Test
    fun aPendingPurchaseDoesNotCount() {
        val activity = open()
        // The same flow as the owned purchase but with purchaseState 4; premium stays off and the
        // screen stays open.
        BillingManager.billingClient.addOwnedPurchase(
            """{"productId":"premium_yearly","purchaseToken":"t2","purchaseState":4,"acknowledged":false}"""
        )
        BillingManager.queryPurchases()
        idle()
        assertFalse(BillingPref.isPremium)
        assertFalse(activity.isFinishing)
    }
}
