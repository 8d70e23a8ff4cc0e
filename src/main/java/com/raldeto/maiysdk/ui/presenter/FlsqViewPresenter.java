/*
 * Loads two lists for one screen. The first is a guide list, fetched with an empty JSON body. The
 * second is a paged list of rebate applications, whose request carries the pagination info. Each
 * call goes through mRxManage and RxSubscriber and reports to its own pair of view callbacks, so
 * the two requests are independent and may be issued in either order.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.bean.RebateListInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.FlsqViewContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FlsqViewPresenter extends FlsqViewContract.Presenter {


    @Override
    public void getFlznList() {
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The second RxSubscriber argument is fixed to false here, while getFlsqList lets the
        // caller choose it.
        mRxManage.addSubscription(Api.getDefault().getGuideList(body), new RxSubscriber(mContext,false) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<GuideInfo> response = (BaseResponse<GuideInfo>) data;
                mView.getFlznListSuccess(response.data);
            }

            @Override
            public void onFail(String str) {
                mView.getFlznListFail();
            }
        });
    }

    /**
     * One page of the rebate applications.
     */
    @Override
    public void getFlsqList(Pagination pagination, boolean showDialog) {
        JSONObject object = new JSONObject();
        // If put throws JSONException, the trace is only printed and the request is still sent, as
        // {} with no pagination. A null pagination instead throws NullPointerException from
        // getPageInfo, which this catch does not handle.
        try {
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getFlsqList(body), new RxSubscriber(mContext, showDialog) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<RebateListInfo> response = (BaseResponse<RebateListInfo>) data;
                mView.getFlsqListSuccess(response.data);
            }

            @Override
            public void onFail(String str) {
                mView.getFlsqListFail();
            }
        });
    }
}
