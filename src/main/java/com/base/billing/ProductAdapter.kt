/*
 * Shows a list of PremiumProduct rows in a RecyclerView, inflating one fixed layout per row and
 * filling it from each product's store details. Binding picks the background and check icon from
 * isItemSelected. It fills title, price and description one way for subscriptions and another for
 * in-app items. Each row's click goes through ProductClickListener to onItemClick with the product
 * and its position at bind time. Callers replace items and must trigger a refresh themselves,
 * since the field has no setter logic.
 */
package com.base.billing

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.m_2
import com.android.billingclient.api.n_2
import androidx.core.content.res.ResourcesCompat
import databinding.ItemProductBinding

class ProductAdapter(
    context: SubscriptionActivity,
    val onItemClick: (PremiumProduct, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used both for inflating rows and for looking up strings.
     */
    private val context = context
    var items = listOf<PremiumProduct>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * position is stored in the click listener at bind time, so it reflects the row's index when
     * the row was last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder either returns a ProductViewHolder or throws.
        with(holder as ProductViewHolder) {
            with(binding) {
                rootView.setOnClickListener(
                    ProductClickListener(
                        this@ProductAdapter,
                        item,
                        position
                    )
                )
                // Background, icon and text colours are set on every bind because a recycled view
                // keeps whatever the previous item set.
                container.background = ResourcesCompat.getDrawable(
                    container.resources, if (item.isItemSelected) {
                        2131230877
                    } else {
                        2131230876
                    }, null
                )
                productDesc.setTextColor(
                    ResourcesCompat.getColor(
                        productDesc.resources,
                        2131100348,
                        null
                    )
                )
                productPrice.setTextColor(
                    ResourcesCompat.getColor(
                        productPrice.resources,
                        2131100348,
                        null
                    )
                )
                val desc = item.desc
                if (item.productType == ProductType.Subscription) {
                    val value = item.productDetails
                    // With no productDetails none of the three texts are written, so a recycled
                    // row keeps the previous item's texts.
                    if (value != null) {
                        // Picks the offer holding the highest-priced phase, then that phase
                        val cheapestPricingPhase = BillingManager.run {
                            value.h?.let {
                                var maxBasePrice = 0

                                var cheapestOffer: n_2? = null

                                // Uses a strict comparison against a running maximum that starts
                                // at 0. Offers O1 [0, 9990000] and O2 [4990000] pick O1 at
                                // 9990000. Ties keep the earlier offer, and if every phase has b
                                // of 0 the result is null.
                                for (offer in it) {
                                    // Get the base price of the offer
                                    for (priceObj in offer.b.a) {
                                        if (priceObj.b > maxBasePrice) {
                                            cheapestOffer = offer
                                            maxBasePrice = priceObj.b.toInt()
                                        }
                                    }

                                }
                                cheapestOffer
                            }
                        }?.b?.a?.run {
                            // Within the chosen offer the same scan returns the phase with the
                            // largest b, here 9990000. A phase with b of 0 is never picked.
                            var maxBasePrice = 0
                            var cheapestPrice: m_2?

                            cheapestPrice = null

                            for (priceObj in this) {
                                if (priceObj.b > maxBasePrice) {
                                    maxBasePrice = priceObj.b.toInt()
                                    cheapestPrice = priceObj
                                }
                            }
                            cheapestPrice
                        }
                        // A null phase leaves the row's texts untouched.
                        if (cheapestPricingPhase != null) {
                            // Trial length comes from the first phase of the first offer, which
                            // isFreeTrial has already shown to exist, not from the offer chosen
                            // above. Its c, read as an ISO 8601 period, maps P3D to 3, P7D to 7,
                            // P1D to 1 and anything else to 0.
                            if (item.isFreeTrial) {
                                val value1 = value.h?.let { list ->
                                    val phase = list[0]?.b
                                    phase?.a?.let {
                                        val day = when (it[0].c) {
                                            "P3D" -> 3
                                            "P7D" -> 7
                                            "P1D" -> 1
                                            else -> 0
                                        }
                                        day.toString()
                                    }
                                }
                                productId.text = context.getString(2131951819, value1)
                                val price = cheapestPricingPhase.a ?: ""
                                // The period suffix follows the chosen phase's c. Periods other
                                // than P1Y, P1W and P1M give an empty suffix.
                                val align = when (cheapestPricingPhase.c) {
                                    "P1Y" -> context.getString(2131952046)
                                    "P1W" -> context.getString(2131952043)
                                    "P1M" -> context.getString(2131951884)
                                    else -> ""
                                }
                                val format = context.getString(2131951818, price, align)
                                productDesc.text = format.format()
                                productPrice.text = context.getString(2131951668)
                            } else {
                                // Without a trial, the title is picked from the chosen phase's
                                // period, and an unknown period gives an empty title. The price is
                                // that phase's a.
                                productId.text = when (cheapestPricingPhase.c) {
                                    "P1Y" -> context.getString(2131952047)
                                    "P1W" -> context.getString(2131952044)

                                    "P1M" -> context.getString(2131951885)
                                    else -> ""
                                }
                                productPrice.text = cheapestPricingPhase.a ?: ""
                                productDesc.text = desc
                            }
                        }
                    }
                } else {
                    // In-app rows take their title from name and their price from
                    // productDetails.a().a, which is empty when details are absent.
                    productId.text = item.name
                    productPrice.text = item.productDetails?.a()?.a ?: ""
                    val desc = item.desc
                    productDesc.text = desc
                }
                val chooseProductIc = if (item.isItemSelected) {
                    2131231068
                } else {
                    2131231067
                }
                ivChooseProduct.setImageResource(chooseProductIc)
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout, inflated without attaching to
     * parent.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = (LayoutInflater.from(context).inflate(
            2131558496,
            parent,
            false
        ) as ConstraintLayout)
        // missingId is advanced just before each lookup, so when a lookup returns null the
        // exception names that view. If the first two are found and the third is absent, the
        // message names the third ID.
        var missingId = 2131362168
        val chooseProductIc = com.bumptech.glide.e_2.l(view, 2131362168) as ImageView?
        if (chooseProductIc != null) {
            missingId = 2131362201
            val textContainer = com.bumptech.glide.e_2.l(view, 2131362201) as LinearLayout?
            if (textContainer != null) {
                missingId = 2131362499
                val productDesc =
                    com.bumptech.glide.e_2.l(view, 2131362499) as TextView?
                if (productDesc != null) {
                    missingId = 2131362500
                    val productId =
                        com.bumptech.glide.e_2.l(view, 2131362500) as TextView?
                    if (productId != null) {
                        missingId = 2131362501
                        val productPrice =
                            com.bumptech.glide.e_2.l(view, 2131362501) as TextView?
                        if (productPrice != null) {
                            // The inflated root is passed as both of the first two arguments.
                            val productBinding = ItemProductBinding(
                                view,
                                view,
                                chooseProductIc,
                                productDesc,
                                productId,
                                productPrice
                            )
                            return ProductViewHolder(productBinding)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + (
                view.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
