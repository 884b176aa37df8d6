// Stands in for Google Play Billing's internal first-or-default (under the obfuscated name the app calls).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    private zzz() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T zza(Iterable<T> items, Object fallback) {
        Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : (T) fallback;
    }
}
