/*
 * Description of a companion app, Serializable for passing between screens: its version, package
 * name, icon, name, description, company and two page addresses.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameBoxBean implements Serializable {
    public String version;
    public String packageName;
    /**
     * Read from the JSON key genre_value.
     */
    @SerializedName("genre_value")
    public String genreValue;
    public String icon;
    public String appname;
    public String desc;
    public String company;
    /**
     * privacyUrl and authorityUrl are plain strings, and nothing here checks that they are
     * well-formed.
     */
    public String privacyUrl;
    public String authorityUrl;

    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGenreValue() {
        return genreValue;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppname() {
        return appname;
    }

    public String getDesc() {
        return desc;
    }

    public String getCompany() {
        return company;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAuthorityUrl() {
        return authorityUrl;
    }
}
