/*
 * A titled group of game entries, Serializable so it can be put in an Intent or Bundle. Each entry
 * carries names, a type string, an image pair and two game ids.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityBean implements Serializable {
    public String title;
    public List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Field names stay in snake_case as they stand, because default field-name mapping ties each
     * one to its incoming key; renaming a field breaks its mapping.
     */
    public static class ItemsBean implements Serializable {
        public GameImageBean game_image;
        public String game_name;
        public String launch_have_watched_type;
        public String nameRemark;
        public String gameClassifyType;
        /**
         * Two separate game ids are kept, game_id and raldeto_gameid, and nothing here ties one to
         * the other.
         */
        public String game_id;
        public String raldeto_gameid;

        public GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getLaunch_have_watched_type() {
            return launch_have_watched_type;
        }

        public String getNameRemark() {
            return nameRemark;
        }

        public String getGameClassifyType() {
            return gameClassifyType;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getRaldeto_gameid() {
            return raldeto_gameid;
        }

        /**
         * Image pair of a game, held as two strings: thumb and source.
         */
        public static class GameImageBean implements Serializable {
            public String thumb;
            public String source;

            public String getThumb() {
                return thumb;
            }

            public String getSource() {
                return source;
            }
        }
    }
}
