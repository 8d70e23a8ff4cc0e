/*
 * Holds one url string, the data of the getVersionInfo answer.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }
}
