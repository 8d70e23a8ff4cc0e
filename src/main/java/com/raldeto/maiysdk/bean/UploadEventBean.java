/*
 * A Serializable holder for one event id, set at construction and read by a getter.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class UploadEventBean implements Serializable {
    public String event_id;

    public UploadEventBean(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_id() {
        return event_id;
    }
}
