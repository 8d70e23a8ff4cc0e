/*
 * A callback receiving a VerifyCodeInfo, the data type of sendCode's answer.
 */
package com.raldeto.maiysdk.interfaces;

import com.raldeto.maiysdk.bean.VerifyCodeInfo;

public interface PhoneCodeCallBack {
    void getCallBack(VerifyCodeInfo verifyCodeInfo);
}
