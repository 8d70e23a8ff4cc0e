/*
 * A listener with one callBack method that takes an untyped Object.
 */
package com.raldeto.maiysdk.interfaces;

public interface OnCallBackListener {
    void callBack(Object object);
}
