/*
 * Fetches a team's members, which the answer already groups into sections, and hands the list to
 * the view. Failures are silent.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.TeamMemberSection;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.TeamUserListContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the team's member list, in sections.
 */
public class TeamUserListPresenter extends TeamUserListContract.Presenter {
    @Override
    public void getUserList(String teamId) {
        JSONObject object = new JSONObject();
        try {
            // The team id is sent as "tid", the same key the chat window uses when it loads
            // messages.
            object.put("tid", teamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // No loading dialog is shown for this request.
        mRxManage.addSubscription(Api.getDefault().getUserList(body), new RxSubscriber(mContext, false) {
            @Override
            public void onSuccess(Object data) {
                // The answer's data is the section list itself, passed on here without sorting or
                // copying.
                BaseResponse<List<TeamMemberSection>> response = (BaseResponse<List<TeamMemberSection>>) data;
                mView.getUserListSuccess(response.data);
            }

            @Override
            public void onFail(String str) {
            }
        });
    }
}
