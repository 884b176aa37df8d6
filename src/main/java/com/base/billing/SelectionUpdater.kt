/*
 * Flags only the product at the given index as selected, mutating and returning the same list; an
 * out-of-range index clears every flag.
 */
package com.base.billing

class SelectionUpdater : suspend (Int, List<PremiumProduct>) -> List<PremiumProduct> {
    override suspend fun invoke(selection: Int, packageList: List<PremiumProduct>) = packageList.apply {
        forEachIndexed { index, premiumPackages -> premiumPackages.isItemSelected = (selection == index) }
    }
}
