package com.unionpay;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import elvilia.JsCallback;
import elvilia.PayConstants;

/** Stand-in for UnionPay's WAP pay page: there is no pay page here, so the answer stays cancelled and the page closes. */
public class UPPayWapActivity extends Activity {
    public static int i;
    public Dialog c;
    public JsCallback h;
    public View g;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayConstants.result = "cancel";
        finish();
    }

    /** The JS bridge's answer: {"code":..,"msg":..,"value":..}. */
    public static String a(String code, String msg, Object data) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("value", data).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /** The page's pay result: kept for the caller, then the page closes. */
    public static void a(UPPayWapActivity activity, String resultCode, String resultData) {
        PayConstants.result = resultCode;
        activity.finish();
    }
}
