/*
 * Fetches a list from the alt-list endpoint by posting an empty JSON object. The SmallAccountInfo
 * reply, or a failure signal, goes to the view's TABList callbacks.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.SmallAccountContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SmallAccountPresenter extends SmallAccountContract.Presenter {

    @Override
    public void TABList() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // true is passed to RxSubscriber on every call. Because the body is always {}, repeated
        // calls send identical requests.
        mRxManage.addSubscription(Api.getDefault().getAltList(body), new RxSubscriber(mContext, true) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<SmallAccountInfo> response = (BaseResponse<SmallAccountInfo>) data;
                mView.TABListSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.TABListFail();
            }
        });
    }
}
