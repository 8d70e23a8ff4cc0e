package com.raldeto.maiysdk.net;

/**
 * The server's envelope: {"code":1,"msg":"","data":...}; code 1 is success.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    /**
     * Stays null when the answer has no data field; its type comes from the Api method.
     */
    public T data;
}
