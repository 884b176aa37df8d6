// Stands in for Google Play Billing's ProductDetails.PricingPhases (under an obfuscated name).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public class l_2 {
    public final List<m_2> a = new ArrayList<>();

    l_2(JSONArray phases) throws JSONException {
        for (int index = 0; index < phases.length(); index++) a.add(new m_2(phases.getJSONObject(index)));
    }
}
