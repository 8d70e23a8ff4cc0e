/*
 * The data of the getXhList answer: an alert with a jump type and value, the small-account list
 * and an MLTestBean. The getters return the public fields just as Gson filled them, so a field is
 * null when the JSON omits it.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class getXhList implements Serializable {
    public AlertInfo alertInfo;
    /** The account's small accounts; test accounts only for testers (else null). */
    public List<SmallAccountInfo.ListBean> list;
    public MLTestBean test;

    public AlertInfo getAlertInfo() {
        return alertInfo;
    }

    public List<SmallAccountInfo.ListBean> getList() {
        return list;
    }

    public MLTestBean getTest() {
        return test;
    }

    public static class AlertInfo implements Serializable {
        public String jumpType;
        public String value;

        public String getJumpType() {
            return jumpType;
        }

        public String getValue() {
            return value;
        }
    }
}
