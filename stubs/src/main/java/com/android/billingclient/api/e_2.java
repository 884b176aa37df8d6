// Stands in for Google Play Billing's BillingFlowParams.ProductDetailsParams (under the obfuscated name the app calls).
package com.android.billingclient.api;

import shared.Holder;

public class e_2 {
    public final o_2 a;
    /** Offer token. */
    public final String b;

    public e_2(Holder builder) {
        a = builder.productDetails;
        b = builder.offerToken;
    }
}
