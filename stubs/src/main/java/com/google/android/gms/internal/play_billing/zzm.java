// Stands in for Google Play Billing's internal precondition check (under the obfuscated name the app calls).
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    public static void zzc(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
