/*
 * Keeps at most one loading dialog in a static field. Showing a new one first dismisses and drops
 * the old, and cancel dismisses and clears it. RxSubscriber calls both around a request.
 */
package com.raldeto.maiysdk.net;

import android.app.Activity;
import android.app.Dialog;

import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

/**
 * The one loading dialog, in the brand's loading view.
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Dismissing first keeps a second request from stacking another dialog over the first.
        cancelDialogForLoading();
        mLoadingDialog = new Dialog(context, ResourceUtil.getStyleId(context, "Dialog"));
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(SetThemeColorUtil.setLoading(context));
        // The dialog is still built and stored for a finishing activity but not shown, so a later
        // cancel finds it and clears it.
        if (!context.isFinishing()) {
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Cleared even when the dialog isn't showing, so the next show starts fresh.
            mLoadingDialog = null;
        }
    }
}
