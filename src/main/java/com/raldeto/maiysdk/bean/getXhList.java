package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class getXhList implements Serializable {
    public AlertInfo alertInfo;

    public AlertInfo getAlertInfo() {
        return alertInfo;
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
