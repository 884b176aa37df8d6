// Stands in for Google Play Billing's PurchasesUpdatedListener (under the obfuscated name the app calls).
package com.android.billingclient.api;

import java.util.List;

public interface r_2 {
    void onPurchasesUpdated(i_2 result, List<Purchase> purchases);
}
