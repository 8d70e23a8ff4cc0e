/*
 * Holds a single int field, ps, which is 0 until it is set.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class MLVipSreviceInfo implements Serializable {
    public int ps;

    public int getPs() {
        return ps;
    }
}
