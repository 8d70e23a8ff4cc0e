/*
 * Loads the data for a personal page by posting an empty JSON object, then hands the MineBean
 * reply, or a failure signal, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLMineContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MLMinePresenter extends MLMineContract.Presenter {

    @Override
    public void requestData() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The RxSubscriber flag is fixed to false, so callers have no say in it. Each requestData
        // call issues a fresh request with the same {} body.
        mRxManage.addSubscription(Api.getDefault().getMineData(body), new RxSubscriber(mContext,false) {
            @Override
            public void onSuccess(Object data) {
               BaseResponse<MineBean> response = (BaseResponse<MineBean>) data;
               mView.requestDataSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.requestDataFail();
            }
        });
    }
}
