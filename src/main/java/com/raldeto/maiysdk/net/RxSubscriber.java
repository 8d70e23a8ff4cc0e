package com.raldeto.maiysdk.net;

import android.app.Activity;
import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber of one request: shows the loading dialog while it runs when asked, then passes the
 * whole {@link BaseResponse} to {@link #onSuccess} when its code is 1, else its message (or the
 * network or parse error's) to {@link #onFail}.
 */
public abstract class RxSubscriber extends Subscriber<Object> {

    private final Context mContext;
    private final boolean showDialog;

    public RxSubscriber(Context context) {
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    public abstract void onSuccess(Object data);

    public abstract void onFail(String msg);

    @Override
    public void onStart() {
        // The dialog needs an Activity; any other context runs silently, and cancelling later does
        // no harm.
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) mContext, "", true);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        // Some throwables have no message; toString then gives at least the class name.
        onFail(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // Every Api call emits a BaseResponse, so any Observable passed in must do the same.
        BaseResponse<?> response = (BaseResponse<?>) o;
        if (response.code == 1) {
            // The whole envelope is passed, not just data; callers cast it and read data
            // themselves.
            onSuccess(response);
        } else {
            // The server's msg may be null when it sends none.
            onFail(response.msg);
        }
    }
}
