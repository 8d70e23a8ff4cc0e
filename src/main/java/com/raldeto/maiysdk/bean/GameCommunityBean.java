/*
 * One page of community posts: paging counters typed as MLMessageInfo.PaginationBean, plus the
 * list of posts. Each post holds author details, title, text, counters, a video with its cover,
 * image addresses and a nested IP location, and nearly all of these are strings.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class GameCommunityBean implements Serializable {
    /**
     * Typed as MLMessageInfo.PaginationBean, not the net.Pagination that DealListInfo uses, so
     * paging code written for one type won't accept the other.
     */
    public MLMessageInfo.PaginationBean pagination;
    public List<CommunityListBean> community_list;

    public MLMessageInfo.PaginationBean getPagination() {
        return pagination;
    }

    public List<CommunityListBean> getCommunity_list() {
        return community_list;
    }

    public static class CommunityListBean implements Serializable {
        public String id;
        public String video;
        public String user_icon;
        public String user_nickname;
        public String time;
        /**
         * Counts such as user_community_count, like_count and reply_count arrive as strings; parse
         * them before doing arithmetic.
         */
        public String user_community_count;
        public String title;
        public String content;
        public String tagid;
        /**
         * The field name must stay spelled as it is, since that spelling ties the field to its
         * key.
         */
        public String reward_intergral_amount;
        public String like_count;
        public String reply_count;
        public String latest_time;
        public String video_img_url;
        /**
         * Nested object that holds only a province string.
         */
        public IpLocationBean ip_location;
        /**
         * Image strings of the post, kept in the order they were received.
         */
        public List<String> contentImageUrls;

        public String getId() {
            return id;
        }

        public String getVideo() {
            return video;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getTime() {
            return time;
        }

        public String getUser_community_count() {
            return user_community_count;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTagid() {
            return tagid;
        }

        public String getReward_intergral_amount() {
            return reward_intergral_amount;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getReply_count() {
            return reply_count;
        }

        public String getLatest_time() {
            return latest_time;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public IpLocationBean getIp_location() {
            return ip_location;
        }

        public List<String> getContentImageUrls() {
            return contentImageUrls;
        }

        public static class IpLocationBean implements Serializable {
            public String province;

            public String getProvince() {
                return province;
            }
        }
    }
}
