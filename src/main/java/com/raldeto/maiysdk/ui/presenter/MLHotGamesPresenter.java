/*
 * Fetches the hot-games data by posting an empty JSON object, then passes the result, or a failure
 * signal, to the view. showLoading is the caller's choice for the RxSubscriber flag.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.HotGamesBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLHotGamesContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MLHotGamesPresenter extends MLHotGamesContract.Presenter{

    @Override
    public void getHotGames(boolean showLoading) {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getHotGames(body), new RxSubscriber(mContext, showLoading) {
            @Override
            public void onSuccess(Object data) {
                // If the delivered object is not a BaseResponse, the cast throws
                // ClassCastException inside onSuccess. The HotGamesBean type argument is erased,
                // so it is not checked here.
                BaseResponse<HotGamesBean> response = (BaseResponse<HotGamesBean>) data;
                mView.getHotGamesSuccess(response.data);
            }

            @Override
            public void onFail(String data) {
                mView.getHotGamesFail();
            }
        });
    }
}
