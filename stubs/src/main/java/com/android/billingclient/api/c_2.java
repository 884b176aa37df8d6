// Stands in for Google Play Billing's BillingClientStateListener (under the obfuscated name the app calls).
package com.android.billingclient.api;

public interface c_2 {
    void onBillingSetupFinished(i_2 result);
}
