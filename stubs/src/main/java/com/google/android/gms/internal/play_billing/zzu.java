// Stands in for Google Play Billing's internal immutable list (under the obfuscated name the app calls).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzj(Collection<E> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
