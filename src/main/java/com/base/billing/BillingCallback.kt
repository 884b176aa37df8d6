/*
 * Receives billing results and feeds them into BillingManager. a() attaches product details to
 * matching products, and b() forwards purchase results. type picks the catalogue: 2 means in-app
 * products, and any other value means subscriptions.
 */
package com.base.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.i_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2

class BillingCallback(val manager: BillingManager, val type: Int) : q_2, p_2 {
    override fun a(result: i_2, list: MutableList<o_2>) {
        when (this.type) {
            2 -> {
                // Only a result whose a is 0 is used. Any other value logs a failure and leaves
                // products unchanged.
                if (result.a == 0) {
                    Log.d("BillingUtils", "querySkuDetails: $list")
                    // BillingLambda(1) compares each product's skuId with the details' c. Every
                    // element V returns must be a Pair of PremiumProduct and o_2, or the cast
                    // below throws.
                    val matched = com.bumptech.glide.c_2.V(manager.getInAppProducts(), list, BillingLambda(1))
                    val products = matched.map { pair ->
                        val (product, details) = pair as Pair<PremiumProduct, o_2>
                        product.productDetails = details
                        product
                    }
                    manager.products.addAll(products)
                    // Runs after every append, so it sees the new entries together with those from
                    // earlier queries.
                    manager.dedupeProducts()
                    return
                }
                Log.d("BillingUtils", "querySkuDetails: failed")
            }
            else -> {
                if (result.a == 0) {
                    Log.d("BillingUtils", "querySkuDetails: $list")
                    val matched = com.bumptech.glide.c_2.V(manager.getSubscriptionProducts(), list, BillingLambda(0))
                    val products = matched.map { pair ->
                        val (product, details) = pair as Pair<PremiumProduct, o_2>
                        product.productDetails = details
                        product
                    }
                    manager.products.addAll(products)
                    manager.dedupeProducts()
                    return
                }
                Log.d("BillingUtils", "querySkuDetails: failed")
            }
        }
    }

    override fun b(result: i_2, list: MutableList<Purchase>?) {
        manager.handleQueryPurchases(result, list)
    }
}
