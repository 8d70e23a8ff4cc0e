/*
 * An empty Serializable type with no fields; it is sendCode's data type.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class VerifyCodeInfo implements Serializable {
}
