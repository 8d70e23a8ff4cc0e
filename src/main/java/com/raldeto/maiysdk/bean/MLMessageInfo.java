/*
 * Holds one page of message records together with the paging numbers that describe it, as plain
 * public fields behind getters and setters that neither validate nor copy. The outer class and
 * both nested classes implement Serializable, so the whole graph can go through Java serialization
 * as long as the List stored in it is a serializable implementation such as ArrayList; otherwise
 * writeObject throws NotSerializableException. Nothing here computes the paging values or checks
 * them against the list size.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class MLMessageInfo implements Serializable {

    public PaginationBean pagination;
    /**
     * May be null or empty; the setter stores the caller's list itself, so later changes the
     * caller makes to that list show up here.
     */
    public List<ListBean> list;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Must be Serializable itself because writing the outer MLMessageInfo also writes the
     * pagination object it references.
     */
    public static class PaginationBean implements Serializable {
        /**
         * All four counts start at 0 and are only stored, never derived, so pageCount is not
         * recomputed when totalCount or perPage change: totalCount 45 with perPage 20 leaves
         * pageCount at whatever was set, not 3.
         */
        public int currentPage;
        public int pageCount;
        public int perPage;
        public int totalCount;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPerPage() {
            return perPage;
        }

        public void setPerPage(int perPage) {
            this.perPage = perPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Every field is a String, including the ids, messageTime and readTag, so this class does no
     * parsing, date handling or numeric range checking; each field starts null.
     */
    public static class ListBean implements Serializable {
        public String messageid;
        public String userid;
        public String messageTime;
        public String title;
        public String content;
        public String messageType;
        /**
         * Held as one string; this class does not parse whatever structure it carries.
         */
        public String messageParams;
        public String avatar;
        /**
         * Holds two parallel sets of user fields, the from-prefixed set and the plain set; nothing
         * here links one set to the other or keeps them consistent.
         */
        public String fromNickName;
        public String fromUsername;
        public String messageMixid;
        public String eventType;
        public String fromUserid;
        public String linkValue;
        public String readTag;
        public String originid;
        public String linkRoute;
        public String nickName;
        public String username;
        public String fromAvatar;

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageParams() {
            return messageParams;
        }

        public void setMessageParams(String messageParams) {
            this.messageParams = messageParams;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public String getFromUsername() {
            return fromUsername;
        }

        public void setFromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
        }

        public String getMessageMixid() {
            return messageMixid;
        }

        public void setMessageMixid(String messageMixid) {
            this.messageMixid = messageMixid;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getFromUserid() {
            return fromUserid;
        }

        public void setFromUserid(String fromUserid) {
            this.fromUserid = fromUserid;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getReadTag() {
            return readTag;
        }

        public void setReadTag(String readTag) {
            this.readTag = readTag;
        }

        public String getOriginid() {
            return originid;
        }

        public void setOriginid(String originid) {
            this.originid = originid;
        }

        public String getLinkRoute() {
            return linkRoute;
        }

        public void setLinkRoute(String linkRoute) {
            this.linkRoute = linkRoute;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public void setFromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
        }
    }
}
