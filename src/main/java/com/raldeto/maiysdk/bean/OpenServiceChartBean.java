package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class OpenServiceChartBean implements Serializable {
    public List<RecentlyGameDTO> recentlyGame;

    public List<RecentlyGameDTO> getRecentlyGame() {
        return recentlyGame;
    }

    public static class RecentlyGameDTO implements Serializable {
        public GameImageDTO gameImage;
        public String gamename;
        public String nameRemark;
        public String versioncode;
        public String opendesc;
        public String raldetoGameid;
        public double discount;

        public GameImageDTO getGameImage() {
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

    public static class GameImageDTO implements Serializable {
        public String thumb;

        public String getThumb() {
            return thumb;
        }
    }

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
