// Stands in for Google Play Billing's Purchase: the JSON of an owned purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        // The signature is dropped; the library's Purchase keeps it.
        c = new JSONObject(json);
    }
}
