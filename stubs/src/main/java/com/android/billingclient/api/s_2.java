// Stands in for Google Play Billing's QueryProductDetailsParams.Product builder (under the obfuscated name the app calls).
package com.android.billingclient.api;

public class s_2 {
    /** Product id. */
    public String b;
    /** Product type, "subs" or "inapp". */
    public String c;

    public s_2(int tag) {
    }

    public t_2 a() {
        // This builds without checking for a missing id or type, unlike Play Billing, whose
        // Product builder throws IllegalArgumentException when either is unset.
        return new t_2(b, c);
    }
}
