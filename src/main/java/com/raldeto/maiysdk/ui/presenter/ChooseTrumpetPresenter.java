/*
 * Fetches the small-account list with an empty request and passes the getXhList data, or a bare
 * failure, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.getXhList;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.ChooseTrumpetContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Loads the login page's small accounts with its popup and test accounts.
 */
public class ChooseTrumpetPresenter extends ChooseTrumpetContract.Presenter {

    @Override
    public void getXhList() {
        // The request carries no fields: the body is the empty JSON object "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject().toString());
        // Unlike the paged presenters, this one always shows the loading dialog.
        mRxManage.addSubscription(Api.getDefault().getXhList(body), new RxSubscriber(mContext, true) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<getXhList> response = (BaseResponse<getXhList>) data;
                mView.getXhListSuccess(response.data);
            }

            @Override
            public void onFail(String msg) {
                // No failure message reaches the view.
                mView.getXhListFail();
            }
        });
    }
}
