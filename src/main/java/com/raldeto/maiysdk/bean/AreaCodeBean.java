package com.raldeto.maiysdk.bean;

/**
 * One area code of the picker; key is the letter its country is listed under.
 */
public class AreaCodeBean {

    public String key;
    public String name;
    /**
     * A String, so the code's text stays exactly as sent.
     */
    public String code;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
