// Stands in for Google Play Billing's BillingResult (under the obfuscated name the app calls).
package com.android.billingclient.api;

public class i_2 {
    /** Response code. */
    public int a;
    /** Debug message. */
    public String b = "";

    public static h_2 a() {
        return new h_2();
    }
}
