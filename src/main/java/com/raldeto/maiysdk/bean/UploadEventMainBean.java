/*
 * Groups a member id, a unid and a list of UploadEventBean events. The fields are public and set
 * through setters, and the class has no getters.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class UploadEventMainBean implements Serializable {

    public String member_id;
    public String unid;
    public List<UploadEventBean> events;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public void setEvents(List<UploadEventBean> events) {
        this.events = events;
    }
}
