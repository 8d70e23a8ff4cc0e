package com.alipay.sdk.auth;

import android.app.Activity;
import android.webkit.WebView;

/** Stand-in for Alipay's auth page: a plain activity without a sign-in page (its WebView stays null). */
public class AuthActivity extends Activity {
    public WebView a;
}
