/*
 * Keeps app-wide billing state in a singleton: on a successful setup callback it requests product
 * details for the catalog's subscription and in-app SKUs, then asks for existing purchases.
 * Product-detail replies are matched to catalog entries by SKU, collected in products and
 * published through productFlow in catalog order with duplicates removed. Purchase replies, from
 * queries and from onPurchasesUpdated, update BillingPref.isPremium, push that flag through
 * purchaseEventFlow and acknowledge unacknowledged purchases. billingClient and catalog must be
 * set before setup finishes: an unset billingClient throws on first use, and a null catalog yields
 * no products.
 */
package com.base.billing

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.q_2
import com.android.billingclient.api.A_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.x_2
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.E_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import query.PurchasesQueryParams

object BillingManager : r_2, c_2 {
    lateinit var billingClient: b_2
    /**
     * Read by queryProductDetailsByType as its gate, and set to 0 in onPurchasesUpdated.
     */
    var responseCode = 0

    var catalog: PurchaseListener? = null

    /**
     * Grows with every product-detail reply and is never cleared here; dedupeProducts publishes a
     * copy without duplicate SKUs.
     */
    val products = arrayListOf<PremiumProduct>()
    private val productState = MutableStateFlow<List<PremiumProduct>>(emptyList())
    val productFlow = productState.asStateFlow()

    // Maps each catalog SKU to its position in the catalog
    private val skuMap: Map<String, Int>
        get() {
            if (catalog == null) return emptyMap()
            // If the catalog repeats a SKU, associate keeps the last index, so [x, y, x] gives x
            // to 2 and y to 1.
            return catalog?.catalog?.map { it.skuId }
                ?.withIndex()
                ?.associate { it.value to it.index }
                ?: emptyMap()
        }

    /**
     * tryEmit never suspends. When the 64 extra slots are full it returns false and the value is
     * lost. With replay 0, a value emitted while nobody collects is not kept for later collectors.
     */
    private val purchaseEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val purchaseEventFlow = purchaseEvents.asSharedFlow()

    /**
     * Collects every purchase returned by queries, and isPremium is recomputed over the whole
     * list, so entries from earlier queries still count.
     */
    val purchases = arrayListOf<Purchase>()

    override fun onBillingSetupFinished(result: i_2) {
        // For any other value of a the method ends here and issues no queries.
        if (result.a == 0) {
            val subsQueryParamsBuilder = q_2(null)
            // Empty when catalog is null, which gives an empty parameter list.
            val subsParams = getSubscriptionProducts().map { p ->
                s_2(0).apply {
                    b = p.skuId
                    c = "subs"
                }.a()
            }
            subsQueryParamsBuilder.u(subsParams)
            // Query subscription products according to what have the same ID in the Google PlayStore
            billingClient.b(
                u_2(subsQueryParamsBuilder)
            ) { subsResult, list ->
                queryProductDetailsByType(subsResult, list, "subs")
            }
            val productQueryParamsBuilder = q_2(null)
            val productParams = getInAppProducts().map { p ->
                s_2(0).apply {
                    b = p.skuId
                    c = "inapp"
                }.a()
            }
            productQueryParamsBuilder.u(productParams)
            // Query InApp products according to what have the same ID in the Google PlayStore
            billingClient.b(
                u_2(productQueryParamsBuilder)
            ) { appResult, list ->
                queryProductDetailsByType(appResult, list, "inapp")
            }

            // Check what user had purchased in the past
            queryPurchases()
        }
    }

    override fun onPurchasesUpdated(result: i_2, purchases: MutableList<Purchase>?) {
        Log.d("BillingUtils", "onPurchasesUpdated: Responsive code: " + result.a)
        // Codes other than 0 and 7 are only logged above.
        when (result.a) {
            // OK
            0 -> {
                if (purchases != null) {
                    responseCode = 0
                    // isPremium is only raised here. A batch of pending purchases only, or an
                    // empty list, keeps the previous value, which is still emitted.
                    if (purchases.any { !isPending(it) }) {
                        BillingPref.isPremium = true
                    }
                    purchaseEvents.tryEmit(BillingPref.isPremium)
                    // acknowledgePurchase itself skips pending and already acknowledged entries.
                    for (purchase in purchases) {
                        acknowledgePurchase(purchase)
                    }
                }
            }

            // Item already owned
            7 -> {
                // Grants premium without inspecting any purchase, then re-queries so the purchases
                // list and acknowledgements catch up.
                BillingPref.isPremium = true
                purchaseEvents.tryEmit(
                    BillingPref.isPremium
                )
                queryPurchases()
            }
        }
    }


    /**
     * queryPurchases calls this once per product type, so isPremium is recomputed and emitted
     * twice per query round.
     */
    fun handleQueryPurchases(r: i_2, list: MutableList<Purchase>?) {
        if (r.a == 0) {
            list?.let {
                purchases.addAll(it)
                for (i in it) {
                    // A purchase whose JSON lacks acknowledged is treated as acknowledged and is
                    // not sent for acknowledgement.
                    if (!i.c.optBoolean("acknowledged", true)) {
                        acknowledgePurchase(i)
                    }
                }
                Log.d("BillingUtils", "handleCheckHasPurchaseAcknowledged: ${it.size}")
                // Replaces rather than raises the flag: it becomes false when every gathered
                // purchase is pending or none has been gathered yet.
                BillingPref.isPremium = purchases.any { !isPending(it) }
                purchaseEvents.tryEmit(
                    BillingPref.isPremium
                )

            }
        }
    }

    private fun isPending(purchase: Purchase): Boolean {
        // A purchaseState of 4 counts as pending. A missing field defaults to 1, which counts as
        // not pending.
        return purchase.c.optInt("purchaseState", 1) == 4
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Skip purchases that are still pending
        if (isPending(purchase)) return
        if (!purchase.c.optBoolean("acknowledged", true)) {
            // only call an acknowledge purchase when it's not already acknowledged
            val purchaseToken = purchase.c.optString(
                "token",
                purchase.c.optString("purchaseToken")
            ) ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgePurchaseParams = a_2()
            acknowledgePurchaseParams.a = purchaseToken
            val client = billingClient
            // The listener gets a result in every branch below, either directly through e or
            // through the calls built in the client.l branch.
            val listener = androidx.room.b_2(2, this, purchase)
            val ackResult: i_2
            val reason: Int
            // Each synchronous branch pairs a result with a reason code and records it through
            // client.f before the listener is told: 2 when client.a() is false, 26 for an empty
            // token and 27 when client.l is false.
            if (!client.a()) {
                ackResult = x_2.j
                reason = 2
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                zzb.zzj("BillingClient", "Please provide a valid purchase token.")
                ackResult = x_2.g
                reason = 26
            } else if (client.l) {
                // 30000L is passed to client.i along with the acknowledge call. Only a null return
                // records code 25 with client.g() here; otherwise the method returns with nothing
                // recorded.
                if (client.i(
                        A_2(client, acknowledgePurchaseParams, listener, 1),
                        30000L,
                        androidx.appcompat.widget.j_2(client, listener, 12),
                        client.e()
                    ) == null
                ) {
                    val timeoutResult = client.g()
                    client.f.record(E_2.N(25, 3, timeoutResult))
                    listener.e(timeoutResult)
                }
                return
            } else {
                ackResult = x_2.b
                reason = 27
            }
            client.f.record(E_2.N(reason, 3, ackResult))
            listener.e(ackResult)
        } else {
            // already acknowledged so just giving benefits
            BillingPref.isPremium = true
        }
    }

    /**
     * Sends two independent requests, one per product type. Each reply goes through
     * handleQueryPurchases, which appends to purchases.
     */
    fun queryPurchases() {
        billingClient.c(
            PurchasesQueryParams(0).apply { productType = "subs" }
        ) { result, purchases -> handleQueryPurchases(result, purchases) }

        billingClient.c(
            PurchasesQueryParams(0).apply { productType = "inapp" }
        ) { result, purchases -> handleQueryPurchases(result, purchases) }
    }

    private fun queryProductDetailsByType(result: i_2, list: MutableList<o_2?>, type: String) {
        // Gated on the shared responseCode field rather than on result. result.b is logged only
        // when that field is nonzero.
        if (responseCode == 0) {
            val skuProductMap = skuMap
            // An empty reply returns before dedupeProducts, so productFlow is not updated for it.
            if (list.isEmpty()) {
                return
            }
            for (product in list) {
                // The !! throws on a null element. Details whose c matches no catalog SKU are
                // skipped.
                val index = skuProductMap[product!!.c]
                index?.let {
                    val catalogProduct = catalog?.catalog?.get(index) ?: return@let
                    // Also writes the details onto the shared catalog entry itself, so readers of
                    // catalog see them.
                    catalogProduct.productDetails = product
                    // Appended even when the SKU is already in products; dedupeProducts below
                    // drops the repeat.
                    products += PremiumProduct(
                        productType = (if (type == "subs") ProductType.Subscription else ProductType.InApp),
                        skuId = product.c,
                        name = catalogProduct.name,
                        desc = catalogProduct.desc,
                        productDetails = product
                    )
                }
            }
            dedupeProducts()
        } else {
            Log.e("BillingManager", result.b)
        }
    }

    /**
     * For example, products [B(1), A(0), newer B(1)] sorts stably to [A, B, newer B], and
     * distinctBy keeps the first B. The earlier added entry wins and productState gets [A, B].
     */
    fun dedupeProducts() {
        // Keep catalog order and one entry per SKU
        val set = products.sortedWith(compareBy { skuMap[it.skuId] }).distinctBy { it.skuId }
        productState.value = set
    }

    /**
     * Returns catalog entries rather than fetched products, so productDetails may still be null. A
     * null catalog gives an empty list.
     */
    fun getInAppProducts(): List<PremiumProduct> {
        return catalog?.catalog
            ?.filter { it.productType == ProductType.InApp }
            ?: emptyList()
    }

    fun getSubscriptionProducts(): List<PremiumProduct> {
        return catalog?.catalog
            ?.filter { it.productType == ProductType.Subscription }
            ?: emptyList()
    }
}
