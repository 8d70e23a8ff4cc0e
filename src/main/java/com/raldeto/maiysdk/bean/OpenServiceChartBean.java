/*
 * Server-opening chart data: the player's recent games and a list of servers opening. Recent games
 * use HotGamesBean's image type. Both lists are Serializable, so they can be passed in an Intent.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OpenServiceChartBean implements Serializable {
    public List<RecentlyGameDTO> recentlyGame;

    public List<RecentlyGameDTO> getRecentlyGame() {
        return recentlyGame;
    }

    /** Servers opening, with calendar reminders. */
    public List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class RecentlyGameDTO implements Serializable {
        @SerializedName("game_image")
        public HotGamesBean.ListDTO.GameImageDTO gameImage;
        public String gamename;
        public String nameRemark;
        /**
         * versioncode stays a string, so versions must be parsed before they can be ordered.
         */
        public String versioncode;
        public String opendesc;
        /**
         * Read from the key raldeto_gameid, while the Java field name is camelCase.
         */
        @SerializedName("raldeto_gameid")
        public String raldetoGameid;
        /**
         * A primitive double that reads 0.0 when unset, which can't be told apart from a real zero
         * discount.
         */
        public double discount;

        public HotGamesBean.ListDTO.GameImageDTO getGameImage() {
            return gameImage;
        }

        public String getGamename() {
            return gamename;
        }

        public String getNameRemark() {
            return nameRemark;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public String getOpendesc() {
            return opendesc;
        }

        public String getRaldetoGameid() {
            return raldetoGameid;
        }

        public double getDiscount() {
            return discount;
        }
    }

    /**
     * One server-opening entry. Its id is a string, while CalendarReminderInfo keeps a long
     * eventid, so moving a value between the two needs parsing.
     */
    public static class ItemsDTO implements Serializable {
        public String name;
        public String time;
        public String content;
        public String id;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }
    }
}
