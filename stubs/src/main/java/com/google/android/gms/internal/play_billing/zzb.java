// Stands in for Google Play Billing's internal logging and bundle helpers (under the obfuscated name the app calls).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzk(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response code of a bundle; 6 (error) when there is none. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzj(tag, "Unexpected null bundle received.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String zzf(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
