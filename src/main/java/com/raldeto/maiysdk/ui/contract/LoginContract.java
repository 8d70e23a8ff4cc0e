/*
 * Pairs the login view with its presenter: login takes a username, password and token.
 * MLLoginActivity passes an empty password with the saved token, and the view hears LoginInfo or a
 * message.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(LoginInfo loginInfo);

        void loginFail(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String username, String password, String token);
    }
}
