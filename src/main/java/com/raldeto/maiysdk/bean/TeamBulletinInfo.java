/*
 * Team bulletins wrapped in two layers: an announcement object that holds the list of entries.
 * Each entry has an id, title, content, a read flag, a type, an Android path and a map of values,
 * the same shape as ActiveWelfareBean's path and value fields.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TeamBulletinInfo implements Serializable {
    public AnnouncementDTO announcement;

    public AnnouncementDTO getAnnouncement() {
        return announcement;
    }

    public static class AnnouncementDTO implements Serializable {
        public List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            public String id;
            public String title;
            public String content;
            /**
             * A primitive boolean, so it reads false when not set.
             */
            public boolean is_read;
            public String type;
            public String android_path;
            /**
             * Values are typed Object, so check each value's type before casting it.
             */
            public HashMap<String, Object> android_value;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public String getType() {
                return type;
            }

            public String getAndroid_path() {
                return android_path;
            }

            public HashMap<String, Object> getAndroid_value() {
                return android_value;
            }
        }
    }
}
