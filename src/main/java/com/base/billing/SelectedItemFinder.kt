/*
 * Stores the first product flagged isItemSelected in the activity's selectedProduct, or null when
 * none is flagged.
 */
package com.base.billing

class SelectedItemFinder(private val activity: SubscriptionActivity) : suspend (List<PremiumProduct>) -> Unit {
    override suspend fun invoke(packageList: List<PremiumProduct>) {
        activity.selectedProduct = packageList.find { it.isItemSelected }
    }
}
