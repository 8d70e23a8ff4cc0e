/*
 * Fetches the active-welfare list by posting an empty JSON object, then hands the list, or a
 * failure signal, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLActiveWelfareContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MLActiveWelfarePresenter extends MLActiveWelfareContract.Presenter {

    @Override
    public void getActiveWelfare() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // This call always passes true to RxSubscriber, so callers cannot choose that setting.
        mRxManage.addSubscription(Api.getDefault().getActiveWelfare(body), new RxSubscriber(mContext, true) {
            @Override
            public void onSuccess(Object data) {
                // The raw List cast is unchecked, so element types are never verified here. A
                // mismatched payload only fails where the view reads the items.
                BaseResponse<List> response = (BaseResponse<List>) data;
                mView.getActiveWelfareSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.getActiveWelfareFail();
            }
        });
    }
}
