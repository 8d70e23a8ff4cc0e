/*
 * Fetches the server-opening chart data by posting an empty JSON object, then passes the
 * OpenServiceChartBean reply, or a failure signal, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.OpenServerDataContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OpenServerDataPresenter extends OpenServerDataContract.Presenter {

    @Override
    public void getOpenServerData() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Only the context is passed to RxSubscriber here. Neither caller nor presenter supplies a
        // flag, so whatever that constructor sets applies.
        mRxManage.addSubscription(Api.getDefault().getOpenServiceChart(body), new RxSubscriber(mContext) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<OpenServiceChartBean> response = (BaseResponse<OpenServiceChartBean>) data;
                mView.getOpenServerDataSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.getOpenServerDataFail();
            }
        });
    }
}
