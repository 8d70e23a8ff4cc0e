package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import elvilia.PayWaiter;

/** Stand-in for Alipay's H5 pay page: nothing pays here, so it leaves the answer unpaid (cancelled), wakes the waiting pay call and closes. */
public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (PayWaiter.class) {
            PayWaiter.class.notifyAll();
        }
    }
}
