/*
 * Holds one chat message as plain data: a sender nickname, icon, server id, body text, and a
 * nested list of earlier entries with the same fields plus a creation time. It has only accessors,
 * and both classes implement Serializable.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class MlChatMessage implements Serializable {

    public String body;
    public String from_nick;
    public String icon;
    public String idServer;
    /**
     * Java serialization needs every object it reaches to be Serializable, which is why ListBean
     * implements it too; null when absent.
     */
    public List<ListBean> list;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIdServer() {
        return idServer;
    }

    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Repeats the outer message fields and adds create_time.
     */
    public static class ListBean implements Serializable {

        public String body;
        /**
         * Kept as an unparsed String; no date format is applied or checked here.
         */
        public String create_time;
        public String from_nick;
        public String icon;
        public String idServer;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFrom_nick() {
            return from_nick;
        }

        public void setFrom_nick(String from_nick) {
            this.from_nick = from_nick;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIdServer() {
            return idServer;
        }

        public void setIdServer(String idServer) {
            this.idServer = idServer;
        }
    }
}
