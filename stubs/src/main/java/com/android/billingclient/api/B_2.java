// Stands in for Google Play Billing's buy-intent request. It answers every purchase flow with "billing unavailable".
package com.android.billingclient.api;

import android.os.Bundle;
import java.util.concurrent.Callable;

public class B_2 implements Callable<Bundle> {
    /**
     * Arguments ignored; the library sends them to the Play Store.
     */
    public B_2(b_2 client, int requestType, String productId, String productType, g_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing unavailable (stand-in).");
        return answer;
    }
}
