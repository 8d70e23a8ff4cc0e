/*
 * Holds one calendar reminder: an event id and the game id it belongs to.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class CalendarReminderInfo implements Serializable {
    public long eventid;
    public String gameid;

    /**
     * Takes a boxed Long that is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setEventid(Long eventid) {
        this.eventid = eventid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public long getEventid() {
        return eventid;
    }

    public String getGameid() {
        return gameid;
    }
}
