/*
 * Forwards a row click to the adapter's onItemClick, with the product and position captured at
 * bind time.
 */
package com.base.billing

import android.view.View

class ProductClickListener(
    private val adapter: ProductAdapter,
    private val product: PremiumProduct,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick.invoke(product, position)
    }
}
