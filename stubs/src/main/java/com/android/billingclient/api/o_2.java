// Stands in for Google Play Billing's ProductDetails (under the obfuscated name the app calls), read from the stand-in's data file.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class o_2 {
    public final JSONObject b;
    /** Product id. */
    public final String c;
    /** Product type, "subs" or "inapp". */
    public final String d;
    public final String f;
    public final String g;
    /** Subscription offers; null for an in-app product. */
    public final List<n_2> h;
    private final k_2 oneTimeOffer;

    /**
     * Only the fields the app reads are parsed here, while Play Billing's ProductDetails also
     * gives a title, name and description.
     */
    o_2(JSONObject json) throws JSONException {
        b = json;
        c = json.getString("productId");
        d = json.getString("type");
        f = json.optString("skuDetailsToken");
        g = json.optString("serializedDocid");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int index = 0; index < offers.length(); index++) h.add(new n_2(offers.getJSONObject(index)));
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new k_2(oneTime);
    }

    /** The one-time purchase offer; null for a subscription. */
    public k_2 a() {
        return oneTimeOffer;
    }
}
