// Stands in for Google Play Billing's fixed BillingResults (under the obfuscated names the app calls).
package com.android.billingclient.api;

public final class x_2 {
    public static final i_2 b = b_2.result(-2, "Acknowledge is not supported by this client.");
    public static final i_2 f = b_2.result(-2, "Extra params are not supported by this client.");
    public static final i_2 g = b_2.result(5, "Invalid purchase token.");
    public static final i_2 j = b_2.result(-1, "Service disconnected.");
    public static final i_2 k = b_2.result(-3, "Timeout communicating with service.");
    public static final i_2 l = b_2.result(-2, "Subscriptions are not supported by this client.");
    public static final i_2 m = b_2.result(-2, "Multi-item purchases are not supported by this client.");
    public static final i_2 n = b_2.result(-2, "Offer tokens are not supported by this client.");
    public static final i_2 o = b_2.result(-2, "Purchases with product details are not supported by this client.");

    private x_2() {
    }
}
