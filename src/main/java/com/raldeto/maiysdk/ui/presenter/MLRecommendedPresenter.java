/*
 * Fetches recommended games by posting an empty JSON object, then forwards the
 * RecommendedGamesBean reply, or a failure signal, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.RecommendedGamesBean;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.MLRecommendedContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MLRecommendedPresenter extends MLRecommendedContract.Presenter {

    @Override
    public void getRecommendedGames(boolean showLoading) {
        JSONObject object = new JSONObject();
        // The body is the text {}, encoded as UTF-8 per the media type's charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // showLoading goes straight to RxSubscriber as its second argument. The result comes back
        // only through the view's two callbacks.
        mRxManage.addSubscription(Api.getDefault().getRecommendedGames(body), new RxSubscriber(mContext,showLoading) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<RecommendedGamesBean> response = (BaseResponse<RecommendedGamesBean>) data;
                mView.getRecommendedGamesSuccess(response.data);
            }

            @Override
            public void onFail(String str) {
                mView.getRecommendedGamesFail();
            }
        });
    }
}
