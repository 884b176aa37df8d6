// Stands in for Google Play Billing's QueryProductDetailsParams.Product (under an obfuscated name).
package com.android.billingclient.api;

public class t_2 {
    /** Product id. */
    public final String a;
    /** Product type. */
    public final String b;

    t_2(String productId, String productType) {
        a = productId;
        b = productType;
    }
}
