/*
 * Host activity that hands the SDK a logout callback and then starts the SDK through
 * MaiySDKManager.
 */
package com.raldeto.maiysdk;

import elvilia.LogoutCallback;

import android.app.Activity;
import android.os.Bundle;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.fragment.MLChangePasswordFragment;
import com.raldeto.maiysdk.ui.fragment.MLSmallAccountControlFragment;

/**
 * The host game's activity: it takes the SDK's logout callback and starts the SDK.
 */
public class SDKsActivity extends Activity {
    public MaiySDKManager sdkManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fragments' static fields get the same LogoutCallback instance, bound to this
        // activity, and it is set before the SDK starts.
        MLChangePasswordFragment.personalCenterCallBack_logoff = MLSmallAccountControlFragment.personalCenterCallBack_logoff = new LogoutCallback(this);
        // Only the first call creates and starts the manager; if the activity is recreated, it
        // gets back the existing instance, still tied to the first activity.
        sdkManager = MaiySDKManager.getInstance(this);
    }
}
