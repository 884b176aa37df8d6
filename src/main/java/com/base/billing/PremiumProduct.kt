/*
 * Describes one purchasable catalog item together with its fetched store details and its selection
 * state in the list.
 */
package com.base.billing

import com.android.billingclient.api.o_2

data class PremiumProduct(
    val productType: ProductType,
    val name: String,
    val desc: String?,
    val skuId: String,
    var productDetails: o_2? = null,
    var isItemSelected: Boolean = false,
) {
    /**
     * True only if the first phase of the first offer has b equal to 0L. Missing details, offers
     * or phases give false.
     */
    val isFreeTrial: Boolean
        get() {
            val offerDetails = productDetails?.h
            if (offerDetails.isNullOrEmpty()) return false
            val phases = productDetails?.h?.get(0)?.b?.a
            if (phases == null || phases.size < 1) return false
            return phases[0]?.b == 0L
        }
}
