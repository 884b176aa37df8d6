// Stands in for Google Play Billing: one R8-merged class that is both the ProductDetailsParams builder and the client's event log.
package shared;

import android.util.Log;
import com.android.billingclient.api.o_2;
import com.google.android.gms.internal.play_billing.zzfb;

public class Holder {
    public o_2 productDetails;
    public String offerToken;

    public Holder(Object tag) {
    }

    public void record(zzfb event) {
        Log.d("BillingClient", "event " + event);
    }
}
