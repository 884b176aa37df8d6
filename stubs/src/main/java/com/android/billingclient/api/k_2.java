// Stands in for Google Play Billing's ProductDetails.OneTimePurchaseOfferDetails (under an obfuscated name).
package com.android.billingclient.api;

import org.json.JSONObject;

public class k_2 {
    /** Formatted price. */
    public final String a;
    /** Offer token. */
    public final String b;

    k_2(JSONObject json) {
        a = json.optString("formattedPrice");
        b = json.optString("offerToken");
    }
}
