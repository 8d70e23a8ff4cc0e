/*
 * Holds a Gson-mapped response with one banner object and a list of game entries, where each
 * field's @SerializedName gives the JSON key it is read from and written to, so Java names can
 * differ from keys such as "gamename" or "bottom_lable". Static nested classes mirror the nested
 * JSON objects: ListDTO carries its own BottomLableDTO, GameImageDTO, LableColorDTO and a list of
 * DynamicLabelClassifityBean. The getters and setters only read and write the public fields, with
 * no validation or copying, so callers share the very lists and map the bean holds. Keys missing
 * from the JSON leave object fields null and primitive fields at zero.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class HotGamesBean {
    @SerializedName("banner")
    public BannerDTO banner;
    /**
     * When the "list" key is absent or null in the JSON this stays null rather than an empty list,
     * so callers must null-check before iterating.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    public BannerDTO getBanner() {
        return banner;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setBanner(BannerDTO banner) {
        this.banner = banner;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Every banner field is a String except androidValue, and nothing in this class interprets or
     * validates them; they are held exactly as Gson read them.
     */
    public static class BannerDTO {
        @SerializedName("android_path")
        public String androidPath;
        @SerializedName("android_value")
        public HashMap<String, Object> androidValue;
        @SerializedName("desc")
        public String desc;
        @SerializedName("event_id")
        public String eventId;
        @SerializedName("genre_type")
        public String genreType;
        @SerializedName("genre_value")
        public String genreValue;
        @SerializedName("icon")
        public String icon;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;

        public String getAndroidPath() {
            return androidPath;
        }

        public HashMap<String, Object> getAndroidValue() {
            return androidValue;
        }

        public String getDesc() {
            return desc;
        }

        public String getEventId() {
            return eventId;
        }

        public String getGenreType() {
            return genreType;
        }

        public String getGenreValue() {
            return genreValue;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public void setAndroidValue(HashMap<String, Object> androidValue) {
            this.androidValue = androidValue;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setGenreType(String genreType) {
            this.genreType = genreType;
        }

        public void setGenreValue(String genreValue) {
            this.genreValue = genreValue;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One game entry. The JSON carries separate id keys ("game_id", "raldeto_gameid") and separate
     * name keys ("gamename", "name"), and they are kept in separate fields that nothing here ties
     * together or checks for agreement.
     */
    public static class ListDTO {
        @SerializedName("bottom_lable")
        public BottomLableDTO bottomLable;
        /**
         * A primitive double, so a missing "discount" key leaves 0.0, which cannot be told apart
         * from an explicit 0 sent by the server.
         */
        @SerializedName("discount")
        public double discount;
        @SerializedName("dynamic_label_classifity")
        public List<DynamicLabelClassifityBean> dynamic_label_classifity;
        @SerializedName("exclusive_game_describe")
        public String exclusiveGameDescribe;
        @SerializedName("game_desc")
        public String gameDesc;
        @SerializedName("game_id")
        public String gameId;
        @SerializedName("game_image")
        public GameImageDTO gameImage;
        @SerializedName("gamename")
        public String gameName;
        @SerializedName("introduction")
        public String introduction;
        /**
         * Boxed Boolean, unlike the primitive discount, so an absent key leaves null; unboxing
         * isIsEasyPlay() or isIsSupportAcceler() straight into a boolean then throws
         * NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
         */
        @SerializedName("is_easy_play")
        public Boolean isEasyPlay;
        @SerializedName("is_support_acceler")
        public Boolean isSupportAcceler;
        @SerializedName("lableColor")
        public LableColorDTO lableColor;
        @SerializedName("raldeto_gameid")
        public String raldetoGameid;
        @SerializedName("name")
        public String name;
        @SerializedName("nameRemark")
        public String nameRemark;
        @SerializedName("versioncode")
        public String versioncode;

        public BottomLableDTO getBottomLable() {
            return bottomLable;
        }

        public double getDiscount() {
            return discount;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference change
         * this entry.
         */
        public List<DynamicLabelClassifityBean> getDynamic_label_classifity() {
            return dynamic_label_classifity;
        }

        public String getExclusiveGameDescribe() {
            return exclusiveGameDescribe;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public String getGameId() {
            return gameId;
        }

        public GameImageDTO getGameImage() {
            return gameImage;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public LableColorDTO getLableColor() {
            return lableColor;
        }

        public String getRaldetoGameid() {
            return raldetoGameid;
        }

        public String getName() {
            return name;
        }

        public String getNameRemark() {
            return nameRemark;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public Boolean isIsEasyPlay() {
            return isEasyPlay;
        }

        public Boolean isIsSupportAcceler() {
            return isSupportAcceler;
        }

        public void setBottomLable(BottomLableDTO bottomLable) {
            this.bottomLable = bottomLable;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setDynamic_label_classifity(List<DynamicLabelClassifityBean> dynamic_label_classifity) {
            this.dynamic_label_classifity = dynamic_label_classifity;
        }

        public void setExclusiveGameDescribe(String exclusiveGameDescribe) {
            this.exclusiveGameDescribe = exclusiveGameDescribe;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameImage(GameImageDTO gameImage) {
            this.gameImage = gameImage;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsEasyPlay(Boolean isEasyPlay) {
            this.isEasyPlay = isEasyPlay;
        }

        public void setIsSupportAcceler(Boolean isSupportAcceler) {
            this.isSupportAcceler = isSupportAcceler;
        }

        public void setLableColor(LableColorDTO lableColor) {
            this.lableColor = lableColor;
        }

        public void setRaldetoGameid(String raldetoGameid) {
            this.raldetoGameid = raldetoGameid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameRemark(String nameRemark) {
            this.nameRemark = nameRemark;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        /**
         * Two text parts plus an int type; a missing "type" key leaves 0, the same value as an
         * explicit 0.
         */
        public static class BottomLableDTO {
            @SerializedName("left_content")
            public String leftContent;
            @SerializedName("right_content")
            public String rightContent;
            @SerializedName("type")
            public int type;

            public String getLeftContent() {
                return leftContent;
            }

            public String getRightContent() {
                return rightContent;
            }

            public int getType() {
                return type;
            }

            public void setLeftContent(String leftContent) {
                this.leftContent = leftContent;
            }

            public void setRightContent(String rightContent) {
                this.rightContent = rightContent;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * No annotations, so the JSON keys must be exactly "name", "sort" and "type". The list
         * keeps the order the JSON had, and nothing in this class orders entries by sort.
         */
        public static class DynamicLabelClassifityBean {
            public String name;
            public int sort;
            public int type;

            public String getName() {
                return name;
            }

            public int getSort() {
                return sort;
            }

            public int getType() {
                return type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Two strings read from the "source" and "thumb" keys and held as received, null when a
         * key is absent.
         */
        public static class GameImageDTO {
            @SerializedName("source")
            public String source;
            @SerializedName("thumb")
            public String thumb;

            public String getSource() {
                return source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Two strings read from the single-letter keys "b" and "t", stored unparsed and null when
         * absent.
         */
        public static class LableColorDTO {
            @SerializedName("b")
            public String b;
            @SerializedName("t")
            public String t;

            public String getB() {
                return b;
            }

            public String getT() {
                return t;
            }

            public void setB(String b) {
                this.b = b;
            }

            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
