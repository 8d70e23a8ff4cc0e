/*
 * Requests one page of community posts filtered by a tag id and a topic id. The filters and the
 * page info are posted as JSON, and the GameCommunityBean reply, or a failure signal, goes to the
 * view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.GameCommunityChildContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCommunityChildPresenter extends GameCommunityChildContract.Presenter {
    @Override
    public void getCommunity(int tagId, String topicId, Pagination pagination, boolean dialog) {
        JSONObject object = new JSONObject();
        // Keys are added in the order tagid, topic_id, pagination. A JSONException is printed and
        // swallowed, so the request still goes out with only the keys added before the failure.
        // Under org.json, a null topicId removes topic_id rather than sending it as a value.
        try {
            object.put("tagid",tagId);
            object.put("topic_id",topicId);
            object.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getGameCommunityList(body), new RxSubscriber(mContext,dialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<GameCommunityBean> response = (BaseResponse<GameCommunityBean>) data;
                mView.getCommunitySuccess(response.data);
            }

            @Override
            public void onFail(String str) {
                mView.getCommunityFail();
            }
        });
    }
}
