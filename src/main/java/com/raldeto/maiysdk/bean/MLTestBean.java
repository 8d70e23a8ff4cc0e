/*
 * Wraps a Java-serializable list of TestxhList records, each holding four nullable strings reached
 * through plain getters and setters.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class MLTestBean implements Serializable {

    public List<TestxhList> list;

    public List<TestxhList> getList() {
        return list;
    }

    public void setList(List<TestxhList> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so Java code must create it through an MLTestBean instance
     * (bean.new TestxhList()), and serializing one also writes its enclosing MLTestBean through
     * the hidden outer reference.
     */
    public class TestxhList implements Serializable {
        public String id;
        public String altId;
        public String serverName;
        public String altUsername;

        public String getAltId() {
            return altId;
        }

        public String getAltUsername() {
            return altUsername;
        }

        public String getId() {
            return id;
        }

        public String getServerName() {
            return serverName;
        }

        public void setAltId(String altId) {
            this.altId = altId;
        }

        public void setAltUsername(String altUsername) {
            this.altUsername = altUsername;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
    }
}
