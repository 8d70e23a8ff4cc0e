/*
 * Posts the requested page of the account-trade deal list and hands the resulting DealListInfo, or
 * a bare failure, back to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.DealListInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.AccountTranContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that loads one page of account-trade deals.
 */
public class AccountTranPresenter extends AccountTranContract.Presenter {

    @Override
    public void getDealList(Pagination pagination, boolean showDialog) {
        JSONObject object = new JSONObject();
        try {
            // The pagination object's page info is nested under "pagination" and makes up the
            // whole request body.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // showDialog is passed straight to RxSubscriber, so the caller chooses whether a loading
        // dialog shows.
        mRxManage.addSubscription(Api.getDefault().getDealList(body), new RxSubscriber(mContext, showDialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<DealListInfo> response = (BaseResponse<DealListInfo>) data;
                mView.getDealListSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                // The server's message is dropped; the view only learns that the page failed.
                mView.getDealListFail();
            }
        });
    }
}
