/*
 * A one-method callback receiving a LoginInfo, the data of login, getEnter and testEnter.
 */
package com.raldeto.maiysdk.interfaces;

import com.raldeto.maiysdk.bean.LoginInfo;

public interface LoginfoCallBack {
    void getCallBack(LoginInfo loginInfo);
}
