/*
 * A callback whose one method receives a MemberInfo, the same shape as MemberInfoCallBack.
 */
package com.raldeto.maiysdk.interfaces;

import com.raldeto.maiysdk.bean.MemberInfo;

public interface ActivitysCallBack {
    void getCallBack(MemberInfo memberInfo);
}
