/*
 * A one-method callback receiving any Object, which the receiver must cast.
 */
package com.raldeto.maiysdk.interfaces;

public interface ObjectCallBack {
    void getCallBack(Object object);
}
