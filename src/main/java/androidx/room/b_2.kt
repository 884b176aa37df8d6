/*
 * Reacts to an acknowledgement result: when result.a is 0, BillingPref.isPremium becomes true; any
 * other value is logged with result.b under the BillingManager tag and leaves isPremium as it was.
 */
package androidx.room

import android.util.Log
import com.android.billingclient.api.i_2
import com.base.billing.BillingPref

/**
 * BillingManager's acknowledge listener, which R8 merged under this name: once the store confirms
 * the acknowledgement the purchase gives its benefits.
 */
class b_2(private val kind: Int, private val manager: Any, private val purchase: Any) {
    fun e(result: i_2) {
        if (result.a == 0) {
            BillingPref.isPremium = true
        } else {
            Log.e("BillingManager", "acknowledgePurchase: ${result.a} ${result.b}")
        }
    }
}
