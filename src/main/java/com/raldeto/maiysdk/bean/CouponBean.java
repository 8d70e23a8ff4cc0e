package com.raldeto.maiysdk.bean;

import java.io.Serializable;

/**
 * One coupon (代金券) of the coupon list: its amount, the spend it needs, and whether the player
 * has received it.
 */
public class CouponBean implements Serializable {
    public String id;
    public String name;
    /**
     * The amount is a String and must be parsed before any arithmetic.
     */
    public String amount;
    public String desc;
    /**
     * Defaults to false until filled.
     */
    public boolean received;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isReceived() {
        return received;
    }
}
