/*
 * Sends username, password and token in one login request and passes the LoginInfo, or the failure
 * text, to the view.
 */
package com.raldeto.maiysdk.ui.presenter;

import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.contract.LoginContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with a password (the form) or with the saved token (auto-login).
 */
public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void login(String username, String password, String token) {
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. A token login with null username
            // and password therefore sends only "token", and a form login with a null token leaves
            // that key out.
            object.put("username", username);
            object.put("password", password);
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().login(body), new RxSubscriber(mContext, true) {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<LoginInfo> response = (BaseResponse<LoginInfo>) data;
                mView.loginSuccess(response.data);
            }

            @Override
            public void onFail(String msg) {
                // Of the presenters here, only this one passes the failure text on to the view.
                mView.loginFail(msg);
            }
        });
    }
}
