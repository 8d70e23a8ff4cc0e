/*
 * Data of one welfare event, filled by Gson. It holds the fields a list row shows, plus a type, an
 * Android path and a map of values.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ActiveWelfareBean implements Serializable {
    public String icon;
    public String name;
    public String desc;
    public String btnText;
    /**
     * The JSON key event_id maps to this field, so renaming the Java field keeps the mapping.
     */
    @SerializedName("event_id")
    public String eventId;
    public String type;
    @SerializedName("android_path")
    public String androidPath;
    /**
     * Values may be of any JSON type; when the declared type is Object, Gson gives numbers as
     * Double, so cast with care.
     */
    @SerializedName("android_value")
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
