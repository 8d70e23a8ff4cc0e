package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.HashMap;

public class ActiveWelfareBean implements Serializable {
    public String icon;
    public String name;
    public String desc;
    public String btnText;
    public String eventId;
    public String type;
    public String androidPath;
    public HashMap<String, Object> androidValue;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getEventId() {
        return eventId;
    }

    public String getType() {
        return type;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public HashMap<String, Object> getAndroidValue() {
        return androidValue;
    }
}
