/*
 * Login result: a username and its token, as strings.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    public String username;
    public String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
