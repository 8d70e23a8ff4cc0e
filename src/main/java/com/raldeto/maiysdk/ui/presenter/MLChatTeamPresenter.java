/*
 * Asks the server to join the game's team chat with an empty body and reports only success or
 * failure to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLChatTeamContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Presenter for joining the game's team chat.
 */
public class MLChatTeamPresenter extends MLChatTeamContract.Presenter {

    @Override
    public void joinTeams() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Always shows the loading dialog while the join runs.
        mRxManage.addSubscription(Api.getDefault().joinTeams(body), new RxSubscriber(mContext, true) {
            @Override
            public void onSuccess(Object data) {
                // The answer's data is not read; the view is only told that the join went through.
                mView.joinTeamsSuccess();
            }

            @Override
            public void onFail(String data) {
                mView.joinTeamsFail();
            }
        });
    }
}
