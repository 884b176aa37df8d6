/*
 * Handles clicks on the subscription screen according to the action code fixed at construction:
 * codes 0 and 1 call openTargetAndFinish, 3 and every other code open a web page, and 2 starts a
 * purchase. The purchase path reads the activity's selectedProduct, picks an offer, builds product
 * and flow parameters with consistency checks, then checks the billing manager's client and
 * prepares a buy request. Once the client has been checked, each unsupported feature, error
 * response, timeout or exception is recorded through the client's f field and passed to client.f.
 * On a zero response code, the returned PendingIntent is handed to ProxyBillingActivity.
 */
package com.base.billing

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.android.billingclient.api.A_2
import com.android.billingclient.api.B_2
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.e_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.x_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.E_2
import shared.Holder
import support.Guard

/**
 * Dispatches every click on the action given at construction, and onClick never changes it; values
 * outside 0 to 3 take the final branch.
 */
class SubscriptionClickListener(val activity: SubscriptionActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Actions 0 and 1 make the same openTargetAndFinish call.
            0 -> { activity.openTargetAndFinish() }
            1 -> { activity.openTargetAndFinish() }
            2 -> {
                // Nothing happens when no product is selected or the product has no
                // productDetails; selectedProduct is the first flagged item stored by
                // SelectedItemFinder.
                activity.selectedProduct?.productDetails?.let { productDetails ->
                    val billingManager: BillingManager = activity.billingRepository
                    // Picks the offer whose pricing phase has the highest value.
                    var offerId = ""
                    // maxPrice starts at 0, and only a strictly greater field b replaces it. Ties
                    // therefore keep the earliest offer, and offerId stays empty when no entry
                    // exceeds 0. For example, entries 500 then 1200 leave offerId at the second
                    // item's field a.
                    var maxPrice = 0
                    productDetails.h?.let { offerDetails ->
                        offerDetails.forEach { item ->
                            item.b.a.forEach { pricing ->
                                if (pricing.b > maxPrice) {
                                    maxPrice = (pricing.b).toInt()
                                    offerId = item.a
                                }
                            }
                        }
                    }

                    // The holder gathers productDetails and offerToken, and e_2 is then built from
                    // it.
                    val productParamsBuilder = Holder(null as Any?)
                    productParamsBuilder.productDetails = productDetails
                    productDetails.a()?.let {
                        productParamsBuilder.offerToken = it.b
                    }
                    productParamsBuilder.offerToken = offerId
                    zzm.zzc(productParamsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                    zzm.zzc(productParamsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
                    // productParams has a single entry, so the checks below cannot throw for it;
                    // with more entries, they require one product type and one package name.
                    val productParams = listOf(e_2(productParamsBuilder))

                    // Builds the billing flow params and launches the purchase flow.
                    val paramsList = ArrayList<e_2>(productParams)
                    val hasParams = !paramsList.isEmpty()
                    if (!hasParams) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    val firstParams = paramsList[0]
                    // Every entry after the first must match the first entry's a.d unless it is
                    // play_pass_subs; for example, a first entry of subs followed by any other
                    // type except play_pass_subs throws.
                    for (index in 0 until paramsList.size) {
                        val params: e_2? = paramsList[index]
                        if (params == null) {
                            throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        }
                        if (index != 0) {
                            val details = params.a
                            if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    val packageName = firstParams.a.b.optString("packageName")
                    // The package name check is skipped when either the first entry or the current
                    // one has type play_pass_subs; the first entry is compared with itself and
                    // always matches.
                    for (params in paramsList) {
                        if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs"
                            && packageName != params.a.b.optString("packageName")) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }
                    val flowParams = g_2()
                    // flowParams.a is true whenever the first product carries a non-empty
                    // packageName, and it later counts as an extra parameter that requires
                    // client.k.
                    flowParams.a = hasParams && !paramsList[0].a.b.optString("packageName").isEmpty()
                    flowParams.b = null
                    flowParams.c = null
                    // TextUtils.isEmpty returns true for null, so hasOldPurchase is 0 and
                    // hasExternalTransaction is false, and the exclusivity check below cannot
                    // throw.
                    val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
                    val hasExternalTransaction = !TextUtils.isEmpty(null)
                    if (hasOldPurchase != 0 && hasExternalTransaction) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    // Every field of the update params is zero or null, so no prorationMode,
                    // oldSkuPurchaseToken or originalExternalTransactionId reaches the request
                    // bundle.
                    val updateParams = androidx.activity.result.i_2(0)
                    updateParams.c = null
                    updateParams.a = 0
                    updateParams.b = 0
                    updateParams.r = null
                    flowParams.d = updateParams
                    // f starts empty and nothing adds to it, so skuDetailsList below is empty and
                    // the bundle's lists are built from the product params list e.
                    flowParams.f = ArrayList()
                    flowParams.g = false
                    flowParams.e = zzu.zzj(paramsList)

                    val readyClient = billingManager.billingClient
                    // This first readiness check only logs; the second check below decides whether
                    // to go on.
                    if (!readyClient.a()) {
                        Log.e("BillingUtils", "launchBillingFlow: BillingClient is not ready")
                    }
                    val client = billingManager.billingClient
                    // When client.a() is false, failure x_2.j is recorded with event values 2 and
                    // 2 and passed to client.f, and no purchase request is made.
                    if (!client.a()) {
                        val notReadyLogger = client.f
                        val notReadyFailure = x_2.j
                        notReadyLogger.record(E_2.N(2, 2, notReadyFailure))
                        client.f(notReadyFailure)
                    } else {
                        val skuDetailsList = ArrayList<Any?>()
                        skuDetailsList.addAll(flowParams.f)
                        val productParamsList = flowParams.e
                        Guard.check(zzz.zza(skuDetailsList, null))
                        // firstProductParams supplies productId from a.c and productType from a.d;
                        // both feed the support checks and are passed to the request callable.
                        val firstProductParams = zzz.zza(productParamsList, null)
                        val firstDetails = firstProductParams.a
                        val productId = firstDetails.c
                        val productType = firstDetails.d
                        val logger: Holder
                        val failure: i_2
                        val event: zzfb
                        // A subs product goes on only when client.i is true; otherwise the final
                        // else branch builds failure x_2.l with event code 9. Every other product
                        // type goes on.
                        if (productType != "subs" || client.i) {
                            // With the values set above, only flowParams.a can be true here. A
                            // product with a packageName therefore fails with event code 18 when
                            // client.k is false.
                            if ((flowParams.b != null || flowParams.c != null || flowParams.d.r != null || flowParams.d.a != 0
                                    || flowParams.d.b != 0 || flowParams.a || flowParams.g) && !client.k) {
                                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                                val extraParamsLogger = client.f
                                val extraParamsFailure = x_2.f
                                extraParamsLogger.record(E_2.N(18, 2, extraParamsFailure))
                                client.f(extraParamsFailure)
                                return
                            }
                            val failureCode: Int
                            // Code 19 applies when more than one sku detail is present and
                            // client.o is false; that failure is recorded by the shared tail at
                            // the end.
                            if (skuDetailsList.size > 1 && !client.o) {
                                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                                logger = client.f
                                failure = x_2.m
                                failureCode = 19
                            } else {
                                // Product params are accepted only when client.p is true or the
                                // list is empty. With a non-empty list and client.p false, control
                                // falls through to the code 20 failure after this block.
                                if (productParamsList.isEmpty() || client.p) {
                                    val supportsExtraParams = client.k
                                    val handler = client.c
                                    val callable: Callable<*>
                                    // client.k selects B_2, which carries a Bundle of options;
                                    // otherwise A_2 is built from productId, productType and 2,
                                    // and no bundle is sent.
                                    if (supportsExtraParams) {
                                        val pendingPurchases = client.l
                                        val alternativeBilling = client.s
                                        val bundle = Bundle()
                                        bundle.putString("playBillingLibraryVersion", client.b)
                                        val bundleUpdateParams = flowParams.d
                                        val replacementMode = bundleUpdateParams.b
                                        // A non-zero b takes priority over a, and both are written
                                        // under prorationMode; for example, b 3 with a 1 puts 3.
                                        // Here both are 0, so the key is left out.
                                        if (replacementMode != 0) {
                                            bundle.putInt("prorationMode", replacementMode)
                                        } else {
                                            val prorationMode = bundleUpdateParams.a
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode)
                                            }
                                        }
                                        // Each optional string is put only when non-empty, so
                                        // absent values leave their keys out of the bundle.
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b)
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.c)
                                        }
                                        // flowParams.g was set to false above, so
                                        // isOfferPersonalizedByDeveloper is not sent on this path.
                                        if (flowParams.g) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.c as String?)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.d.c as String?)
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null)
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.r as String?)) {
                                            bundle.putString("originalExternalTransactionId", flowParams.d.r as String?)
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null)
                                        }
                                        // The client flags l and s are copied only as true; a
                                        // false flag leaves its key absent.
                                        if (pendingPurchases) {
                                            bundle.putBoolean("enablePendingPurchases", true)
                                        }
                                        if (alternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true)
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            val skuDetailsTokens = ArrayList<String>()
                                            ArrayList<String>()
                                            ArrayList<String>()
                                            ArrayList<String>()
                                            ArrayList<String>()
                                            val iterator = skuDetailsList.iterator()
                                            if (iterator.hasNext()) {
                                                Guard.check(iterator.next())
                                                throw NullPointerException()
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                            }
                                            if (skuDetailsList.size > 1) {
                                                val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                                val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                                if (1 < skuDetailsList.size) {
                                                    Guard.check(skuDetailsList[1])
                                                    throw NullPointerException()
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                            }
                                        } else {
                                            // One pass over productParamsList fills parallel
                                            // lists. Every entry adds its b to the offer token
                                            // list, entries with a non-empty a.f or a.g add those
                                            // values, and entries after the first add their a.c
                                            // and a.d as additional skus. For example, two entries
                                            // give two offer tokens plus one additional sku and
                                            // one type.
                                            val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                            val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                            val skuDetailsTokens = ArrayList<String>()
                                            val offerIdTokens = ArrayList<String>()
                                            val serializedDocIds = ArrayList<String>()
                                            for (index in 0 until productParamsList.size) {
                                                val params = productParamsList[index]
                                                val paramsDetails = params.a
                                                if (!paramsDetails.f.isEmpty()) {
                                                    skuDetailsTokens.add(paramsDetails.f)
                                                }
                                                offerIdTokens.add(params.b)
                                                val serializedDocId = paramsDetails.g
                                                if (!TextUtils.isEmpty(serializedDocId)) {
                                                    serializedDocIds.add(serializedDocId)
                                                }
                                                if (index > 0) {
                                                    additionalSkus.add(productParamsList[index].a.c)
                                                    additionalSkuTypes.add(productParamsList[index].a.d)
                                                }
                                            }
                                            // The offer token list is always put, even if it holds
                                            // empty strings. The other lists are put only when
                                            // non-empty, so a single product sends no
                                            // additionalSkus.
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                            }
                                        }
                                        // Any bundle carrying offer tokens needs client.m; without
                                        // it, failure x_2.n is recorded with event code 21 and no
                                        // request is made.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                            val offerTokenLogger = client.f
                                            val offerTokenFailure = x_2.n
                                            offerTokenLogger.record(E_2.N(21, 2, offerTokenFailure))
                                            client.f(offerTokenFailure)
                                            return
                                        }
                                        val launchDetails = firstProductParams.a
                                        val hasSkuPackage: Boolean
                                        // hasSkuPackage records whether skuPackageName was put,
                                        // and it feeds the request type choice below.
                                        if (!TextUtils.isEmpty(launchDetails.b.optString("packageName"))) {
                                            bundle.putString("skuPackageName", launchDetails.b.optString("packageName"))
                                            hasSkuPackage = true
                                        } else {
                                            hasSkuPackage = false
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null)
                                        }
                                        // The proxy package comes from the activity's own intent
                                        // extra, and its version is looked up through client.e's
                                        // package manager. A package that cannot be found is
                                        // recorded as the literal text package not found.
                                        val intent = activity.intent
                                        if (intent == null) {
                                            zzb.zzj("BillingClient", "Activity's intent is null.")
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                            bundle.putString("proxyPackage", proxyPackage)
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                    client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                                            } catch (e: PackageManager.NameNotFoundException) {
                                                bundle.putString("proxyPackageVersion", "package not found")
                                            }
                                        }
                                        // The request type is the first match: 17 when client.p is
                                        // true and products are present, 15 when client.n is true
                                        // and a package name was put, 9 when client.l is true, and
                                        // 6 otherwise. For example, p false, n true and a package
                                        // present gives 15.
                                        val requestType = if (client.p && !productParamsList.isEmpty()) 17
                                            else if (client.n && hasSkuPackage) 15 else if (client.l) 9 else 6
                                        callable = B_2(client, requestType, productId, productType, flowParams, bundle)
                                    } else {
                                        callable = A_2(client, productId, productType, 2)
                                    }
                                    // The callable, 5000 and handler go to client.i. get then
                                    // waits at most 5000 ms for the result bundle and throws
                                    // TimeoutException after that.
                                    val future = client.i(callable, 5000L, null, handler)
                                    try {
                                        val resultBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                        val responseCode = zzb.zzb(resultBundle, "BillingClient")
                                        val debugMessage = zzb.zzf(resultBundle, "BillingClient")
                                        // Any non-zero response code ends the flow: a result
                                        // holding that code and the debug message is recorded with
                                        // event code 3 and passed to client.f.
                                        if (responseCode != 0) {
                                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                            val resultBuilder = i_2.a()
                                            resultBuilder.a = responseCode
                                            resultBuilder.b = debugMessage
                                            val billingResult = resultBuilder.a()
                                            client.f.record(E_2.N(3, 2, billingResult))
                                            client.f(billingResult)
                                            return
                                        }
                                        // On a zero code, the BUY_INTENT PendingIntent from the
                                        // result is forwarded to ProxyBillingActivity, which is
                                        // started from this activity.
                                        val intent = Intent(activity, ProxyBillingActivity::class.java)
                                        intent.putExtra("BUY_INTENT", resultBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                        activity.startActivity(intent)
                                    } catch (e: TimeoutException) {
                                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                        val timeoutLogger = client.f
                                        val timeoutFailure = x_2.k
                                        timeoutLogger.record(E_2.N(4, 2, timeoutFailure))
                                        client.f(timeoutFailure)
                                        return
                                    } catch (e: CancellationException) {
                                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                        val timeoutLogger = client.f
                                        val timeoutFailure = x_2.k
                                        timeoutLogger.record(E_2.N(4, 2, timeoutFailure))
                                        client.f(timeoutFailure)
                                        return
                                    } catch (e: Exception) {
                                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                        val errorLogger = client.f
                                        val errorFailure = x_2.j
                                        errorLogger.record(E_2.N(5, 2, errorFailure))
                                        client.f(errorFailure)
                                        return
                                    }
                                    // Returning here skips the ProductDetails failure below and
                                    // the shared recording at the end.
                                    return
                                }
                                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                logger = client.f
                                failure = x_2.o
                                failureCode = 20
                            }
                            // The chosen failure and its code become one event here; the
                            // subscription branch builds its own event with code 9.
                            event = E_2.N(failureCode, 2, failure)
                        } else {
                            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                            logger = client.f
                            failure = x_2.l
                            event = E_2.N(9, 2, failure)
                        }
                        // This shared tail serves codes 19, 20 and 9; logger, failure and event
                        // are each assigned on exactly one of those paths before reaching it.
                        logger.record(event)
                        client.f(failure)
                    }
                }
            }
            // Action 3 opens the privacy article with an ACTION_VIEW intent started from the
            // activity.
            3 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://en.wikipedia.org/wiki/Privacy")
                activity.startActivity(intent)
            }
            else -> {
                // Every other action value, including negative ones, opens the terms article the
                // same way.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://en.wikipedia.org/wiki/Term")
                activity.startActivity(intent)
            }
        }
    }
}
