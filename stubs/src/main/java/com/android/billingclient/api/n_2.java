// Stands in for Google Play Billing's ProductDetails.SubscriptionOfferDetails (under the obfuscated name the app calls).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class n_2 {
    /** Offer token. */
    public final String a;
    /** Pricing phases. */
    public final l_2 b;

    n_2(JSONObject json) throws JSONException {
        a = json.getString("offerToken");
        b = new l_2(json.getJSONArray("pricingPhases"));
    }
}
