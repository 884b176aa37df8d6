// Stands in for Google Play Billing's BillingFlowParams (under the obfuscated name the app calls).
package com.android.billingclient.api;

import androidx.activity.result.i_2;
import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** Whether extra params are set. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    public i_2 d;
    public List<e_2> e;
    /** Legacy SKU details. */
    public ArrayList<Object> f;
    /** Whether the offer is personalised. */
    public boolean g;
}
