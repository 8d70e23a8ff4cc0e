/*
 * Fetches the details of one quick-service entry by its id. The id is posted as JSON, and the
 * QuickServiceDetailsBean reply goes to the view's requestDataSuccess.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.QuickServiceDetailsBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLServiceQuickServiceDetailsContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MLServiceQuickServiceDetailsPresenter extends MLServiceQuickServiceDetailsContract.Presenter{
    @Override
    public void requestData(String id) {
        JSONObject object = new JSONObject();
        // Here a JSONException is rethrown as an unchecked exception, so the call stops before any
        // request is sent. The other presenters print the trace and continue instead.
        try {
            object.put("id",id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // true is always passed to RxSubscriber for this call.
        mRxManage.addSubscription(Api.getDefault().getServiceQuickServiceDetails(body), new RxSubscriber(mContext,true) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<QuickServiceDetailsBean> response = (BaseResponse<QuickServiceDetailsBean>) data;
                mView.requestDataSuccess(response.data);
            }

            @Override
            public void onFail(String data) {

            }
        });
    }
}
