// Stands in for Google Play Billing's ProductDetailsResponseListener (under the obfuscated name the app calls).
package com.android.billingclient.api;

import java.util.List;

public interface q_2 {
    void a(i_2 result, List<o_2> productDetails);
}
