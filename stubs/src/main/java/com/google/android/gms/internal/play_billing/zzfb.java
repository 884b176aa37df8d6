// Stands in for Google Play Billing's internal log event (under the obfuscated name the app calls).
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.i_2;

public class zzfb {
    private final int reason;
    private final int operation;
    private final i_2 result;

    public zzfb(int reason, int operation, i_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ": " + result.a + " " + result.b;
    }
}
