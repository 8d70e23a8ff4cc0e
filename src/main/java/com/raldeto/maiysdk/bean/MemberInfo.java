/*
 * Member data of the player: a gift key, an address, an account with its token, an id and a
 * joined-cluster flag.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    public String giftKey;
    public String imUrl;
    public String yx_account;
    public String yx_token;
    public String tid;
    /**
     * A primitive boolean, so it reads false when it is not set.
     */
    public boolean is_join_cluster;

    public String getGiftKey() {
        return giftKey;
    }

    public String getImUrl() {
        return imUrl;
    }

    public String getYx_account() {
        return yx_account;
    }

    public String getYx_token() {
        return yx_token;
    }

    public String getTid() {
        return tid;
    }

    public boolean isIs_join_cluster() {
        return is_join_cluster;
    }
}
