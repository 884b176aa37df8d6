// Stands in for Google Play Billing's PurchasesResponseListener (under the obfuscated name the app calls).
package com.android.billingclient.api;

import java.util.List;

public interface p_2 {
    void b(i_2 result, List<Purchase> purchases);
}
