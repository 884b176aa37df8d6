/*
 * Pushes each emitted list of premium products into the subscription activity's product adapter,
 * replacing its items and redrawing the whole list.
 */
package com.base.billing

import kotlinx.coroutines.flow.FlowCollector

// Collector de premiumProducts - Lista de productos premium
class PremiumProductsCollector(private val activity: SubscriptionActivity) :
    FlowCollector<List<PremiumProduct>> {
    override suspend fun emit(value: List<PremiumProduct>) {
        val adapter = activity.productAdapter
        adapter.items = value
        adapter.notifyDataSetChanged()
    }
}
