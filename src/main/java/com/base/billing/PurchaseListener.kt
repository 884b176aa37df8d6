/*
 * One read-only property; an implementer may store catalog or compute it on every read.
 */
package com.base.billing

/** Gives BillingManager the app's catalogue of products, in the order the screen shows them. */
interface PurchaseListener {
    val catalog: List<PremiumProduct>
}
