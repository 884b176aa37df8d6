// Stands in for Google Play Billing's acknowledge timeout (R8 merged it under this name): kind 12 reports the timeout to the listener.
package androidx.appcompat.widget;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.play_billing.zzfb;

public class j_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((b_2) first).f.record(new zzfb(24, 3, x_2.k));
            ((androidx.room.b_2) second).e(x_2.k);
        }
    }
}
