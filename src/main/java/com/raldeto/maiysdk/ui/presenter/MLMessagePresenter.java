/*
 * Loads one page of messages for a given account by posting the account name and the page info as
 * JSON. The MLMessageInfo reply, or a failure signal, is then forwarded to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.MLMessageInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLMessageContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MLMessagePresenter extends MLMessageContract.Presenter {


    @Override
    public void getMessageList(String altUsername, Pagination pagination, boolean showDialog) {
        JSONObject object = new JSONObject();
        try {
            // altUsername is sent under the key xh_username, so callers must pass the value
            // the server expects for that key.
            object.put("xh_username",altUsername);
            // A null pagination throws NullPointerException here, outside the JSONException catch.
            // A JSONException is only printed, and the request then goes out with whatever keys
            // were already added.
            object.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // showDialog is handed unchanged to RxSubscriber.
        mRxManage.addSubscription(Api.getDefault().getMessageList(body), new RxSubscriber(mContext, showDialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<MLMessageInfo> response = (BaseResponse<MLMessageInfo>) data;
                mView.getMessageListSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.getMessageListFail();
            }
        });
    }
}
