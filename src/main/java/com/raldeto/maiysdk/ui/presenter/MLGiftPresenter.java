/*
 * Drives a gift screen with two calls, each posting an empty JSON object. getGiftList fetches all
 * gifts using the caller's dialog flag and reports through the view's list callbacks. receiveAll
 * claims the gifts, always passing true to RxSubscriber. A successful claim only triggers
 * receiveAllSuccess and carries no payload, so showing the updated list takes another getGiftList
 * call.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLGiftContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MLGiftPresenter extends MLGiftContract.Presenter {
    @Override
    public void getGiftList(boolean showDialog) {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getGiftAll(body), new RxSubscriber(mContext, showDialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<GiftBean> response = (BaseResponse<GiftBean>) data;
                mView.getGiftListSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.getGiftListFail();
            }
        });
    }

    @Override
    public void receiveAll() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().receiveAllGift(body), new RxSubscriber(mContext, true) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<Object> response = (BaseResponse<Object>) data;
                // Only the success signal is forwarded; the response body itself is never read.
                mView.receiveAllSuccess();
            }

            @Override
            public void onFail(String data) {

            }
        });
    }

}
