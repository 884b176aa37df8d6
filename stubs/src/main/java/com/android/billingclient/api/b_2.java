// Stands in for Google Play Billing's BillingClient (under the obfuscated name the app calls).
// A plain stand-in that answers unpaid: it connects asynchronously, looks up product details in its
// data file billing/products.json, owns no purchases and answers every purchase flow with
// "billing unavailable". Only a test's own addOwnedPurchase call gives it an owned purchase.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import query.PurchasesQueryParams;
import shared.Holder;

public class b_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent with a purchase request. */
    public String b = "stand-in";
    public Handler c;
    public Context e;
    /** Event log. */
    public Holder f = new Holder(null);
    /** Features the connection reports: subscriptions, extra params, pending purchases, offer tokens,
     *  sku package, multi-item, product details purchases, alternative billing. */
    public boolean i, k, l, m, n, o, p, s;

    private final r_2 listener;
    private final List<Purchase> owned = new ArrayList<>();

    public b_2(Context context, r_2 listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.c = new Handler(Looper.getMainLooper());
    }

    /** Whether the client is connected. */
    public boolean a() {
        return a == 2;
    }

    /** Starts the connection; the result is posted to the main thread, never given inside the call. */
    public void d(c_2 setupListener) {
        a = 1;
        c.post(() -> {
            a = 2;
            // Connecting always succeeds, and only i, k, l, m and p turn true while n, o and s
            // stay false; the library takes features from the Play Store's billing service.
            i = k = l = m = p = true;
            setupListener.onBillingSetupFinished(result(0, ""));
        });
    }

    /** Queries product details: each requested (id, type) found in the data file; unknown ones are left out. */
    public void b(u_2 params, q_2 detailsListener) {
        List<o_2> found = new ArrayList<>();
        try {
            // The data file is reread on every call; any JSON error posts code 6 with an empty
            // list, while the library queries the Play Store.
            JSONArray catalogue = catalogue();
            for (t_2 product : params.a) {
                for (int index = 0; index < catalogue.length(); index++) {
                    JSONObject entry = catalogue.getJSONObject(index);
                    if (product.a.equals(entry.getString("productId")) && product.b.equals(entry.getString("type"))) {
                        found.add(new o_2(entry));
                    }
                }
            }
        } catch (JSONException exception) {
            c.post(() -> detailsListener.a(result(6, exception.getMessage()), new ArrayList<>()));
            return;
        }
        c.post(() -> detailsListener.a(result(0, ""), found));
    }

    /** Queries the owned purchases of one product type. */
    public void c(PurchasesQueryParams params, p_2 purchasesListener) {
        List<Purchase> ofType = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                // The type comes from the data file by productId, so an owned purchase whose id is
                // missing there matches no type and is never returned; the library asks the Play
                // Store per type.
                if (params.productType.equals(typeOf(purchase.c.optString("productId")))) ofType.add(purchase);
            }
        }
        c.post(() -> purchasesListener.b(result(0, ""), ofType));
    }

    public Handler e() {
        return c;
    }

    /** Reports a purchase flow that did not launch to the purchases listener. */
    public void f(i_2 failure) {
        c.post(() -> listener.onPurchasesUpdated(failure, null));
    }

    /** The result for a request that could not be scheduled. */
    public i_2 g() {
        return a == 0 || a == 3 ? x_2.j : x_2.k;
    }

    /** Runs the task on the client's own background thread; after the timeout an unfinished task is
     *  cancelled and onTimeout runs on the handler. Returns null once the client is closed. */
    public Future<?> i(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (a == 3) return null;
        Future<?> future = EXECUTOR.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** Test hook: the store now owns this purchase (JSON with productId, purchaseToken, purchaseState,
     *  acknowledged). */
    public void addOwnedPurchase(String json) throws JSONException {
        synchronized (owned) {
            owned.add(new Purchase(json, ""));
        }
    }

    /** Acknowledges an owned purchase by its token. */
    i_2 acknowledge(String token) throws JSONException {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (token.equals(purchase.c.optString("purchaseToken"))) {
                    // Only the stored JSON flag changes, where the library acknowledges through
                    // the Play Store; an unknown token gives code 8.
                    purchase.c.put("acknowledged", true);
                    return result(0, "");
                }
            }
        }
        return result(8, "Item not owned");
    }

    static i_2 result(int code, String message) {
        h_2 builder = i_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }

    private static String typeOf(String productId) {
        try {
            JSONArray catalogue = catalogue();
            for (int index = 0; index < catalogue.length(); index++) {
                JSONObject entry = catalogue.getJSONObject(index);
                if (entry.getString("productId").equals(productId)) return entry.getString("type");
            }
        } catch (JSONException exception) {
            return null;
        }
        return null;
    }

    private static JSONArray catalogue() throws JSONException {
        try (InputStream stream = b_2.class.getClassLoader().getResourceAsStream("billing/products.json")) {
            return new JSONArray(new Scanner(stream, "UTF-8").useDelimiter("\\A").next());
        } catch (java.io.IOException exception) {
            throw new JSONException(exception.toString());
        }
    }
}
