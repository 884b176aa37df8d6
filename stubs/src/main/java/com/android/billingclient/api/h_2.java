// Stands in for Google Play Billing's BillingResult builder (under an obfuscated name).
package com.android.billingclient.api;

public class h_2 {
    public int a;
    public String b = "";

    public i_2 a() {
        i_2 result = new i_2();
        result.a = a;
        result.b = b;
        return result;
    }
}
