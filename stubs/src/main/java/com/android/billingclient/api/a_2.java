// Stands in for Google Play Billing's AcknowledgePurchaseParams (under the obfuscated name the app calls).
package com.android.billingclient.api;

public class a_2 {
    /** Purchase token. */
    public String a;
}
