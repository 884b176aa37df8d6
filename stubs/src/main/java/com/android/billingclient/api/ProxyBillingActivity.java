// Stands in for Google Play Billing's purchase screen host. The stand-in never gives a buy intent, so this only closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once, unlike the library's purchase screen.
        finish();
    }
}
