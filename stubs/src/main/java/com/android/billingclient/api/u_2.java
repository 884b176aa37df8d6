// Stands in for Google Play Billing's QueryProductDetailsParams (under the obfuscated name the app calls).
package com.android.billingclient.api;

import androidx.appcompat.app.q_2;
import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final List<t_2> a = new ArrayList<>();

    public u_2(q_2 builder) {
        // The products are copied without the checks Play Billing's builder makes, which reject an
        // empty product list and products of differing types.
        for (Object product : builder.products) a.add((t_2) product);
    }
}
