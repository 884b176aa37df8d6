// Stands in for Google Play Billing's ProductDetails.PricingPhase (under the obfuscated name the app calls).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class m_2 {
    /** Formatted price. */
    public final String a;
    /** Price in micros; 0 for a free trial. */
    public final long b;
    /** ISO 8601 billing period, such as P1W, P1M, P1Y or P3D. */
    public final String c;

    m_2(JSONObject json) throws JSONException {
        a = json.getString("formattedPrice");
        b = json.getLong("priceAmountMicros");
        c = json.getString("billingPeriod");
    }
}
