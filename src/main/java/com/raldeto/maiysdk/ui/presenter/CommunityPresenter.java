/*
 * Fetches the community list for a view by posting an empty JSON object, serialised as {}, to the
 * community-list endpoint. The reply is forwarded to the view's success or failure callback.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.CommunityContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CommunityPresenter extends CommunityContract.Presenter{

    @Override
    public void getCommunity(boolean dialog) {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The caller's dialog flag goes straight to RxSubscriber. The inherited mRxManage
        // registers the call, and its outcome reaches only through the two callbacks below, since
        // the method itself returns nothing.
        mRxManage.addSubscription(Api.getDefault().getCommunityList(body), new RxSubscriber(mContext,dialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<List> response = (BaseResponse<List>) data;
                mView.getCommunitySuccess(response.data);
            }

            @Override
            public void onFail(String str) {
                mView.getCommunityFail();
            }
        });
    }
}
