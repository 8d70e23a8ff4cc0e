/*
 * Fetches a cluster's info, announcements included, by its id and hands the TeamBulletinInfo to
 * the view. Failures are silent.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.TeamBulletinContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the team's announcements.
 */
public class TeamBulletinPresenter extends TeamBulletinContract.Presenter {
    @Override
    public void getClusterInfo(String clusterId) {
        JSONObject object = new JSONObject();
        try {
            // The id goes under "cluster_id". A null id would drop the key, because JSONObject.put
            // removes null values.
            object.put("cluster_id", clusterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // No loading dialog is shown; the page fills in when the answer arrives.
        mRxManage.addSubscription(Api.getDefault().getClusterInfo(body), new RxSubscriber(mContext, false) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<TeamBulletinInfo> response = (BaseResponse<TeamBulletinInfo>) data;
                mView.getClusterInfoSuccess(response.data);
            }

            // The view gets no call on failure, so no rows are drawn from this request.
            @Override
            public void onFail(String str) {
            }
        });
    }
}
