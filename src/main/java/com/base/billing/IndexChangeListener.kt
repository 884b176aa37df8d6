/*
 * Writes the chosen product's index into the activity's stateFlow; the product argument is
 * ignored.
 */
package com.base.billing

class IndexChangeListener(private val activity: SubscriptionActivity) : (PremiumProduct, Int) -> Unit {
    override fun invoke(product: PremiumProduct, index: Int) {
        activity.stateFlow.value = index
    }
}
