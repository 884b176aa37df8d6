// Stands in for Google Play Billing's background tasks: kind 1 acknowledges a purchase, kind 2 asks for a buy intent the old way
// (answered as B_2 answers).
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class A_2 implements Callable<Object> {
    private final b_2 client;
    private final int kind;
    private a_2 params;
    private androidx.room.b_2 listener;
    private String productId;
    private String productType;

    public A_2(b_2 client, a_2 params, androidx.room.b_2 listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    public A_2(b_2 client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 1) {
            // Checks the token against this stub's own owned list, where the library sends the
            // acknowledgement to the Play Store.
            i_2 result = client.acknowledge(params.a);
            client.c.post(() -> listener.e(result));
            return null;
        }
        return new B_2(client, 3, productId, productType, null, null).call();
    }
}
