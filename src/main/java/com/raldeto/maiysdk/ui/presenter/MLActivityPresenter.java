/*
 * Posts the activity-list type and page info, and returns GetGameActivityListInfo, or a bare
 * failure, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLActivityContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Presenter for the game's activity lists, by type ("1" activities, "2" strategies), one page at
 * a time.
 */
public class MLActivityPresenter extends MLActivityContract.Presenter {

    @Override
    public void getGameActivityList(String type, Pagination pagination, boolean showDialog) {
        JSONObject object = new JSONObject();
        try {
            // type and pagination are the two body fields; pagination holds getPageInfo() of the
            // caller's Pagination.
            object.put("type", type);
            object.put("pagination", pagination.getPageInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // showDialog decides whether RxSubscriber shows its loading dialog for this page.
        mRxManage.addSubscription(Api.getDefault().getGameActivityList(body), new RxSubscriber(mContext, showDialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<GetGameActivityListInfo> response = (BaseResponse<GetGameActivityListInfo>) data;
                mView.getGameActivityListSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                // The failure text is dropped before it reaches the view.
                mView.getGameActivityListFail();
            }
        });
    }
}
