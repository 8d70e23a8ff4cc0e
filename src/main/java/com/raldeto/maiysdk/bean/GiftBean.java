/*
 * Maps a paged gift-list JSON response onto Java objects through Gson's @SerializedName, which
 * ties each field to a JSON key independent of the Java name. The top-level bean holds pagination,
 * a list of groups, a list of gift entries and sign-in gift entries, plus two link strings and a
 * pending count. Each gift entry nests a game record, which in turn nests an image record with two
 * strings. Gson fills the public fields directly by reflection, so the getters and setters serve
 * callers and are not on the parsing path.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Boxed types such as Integer and List are left null when their key is missing from the JSON, so
 * callers must check them before unboxing or iterating.
 */
public class GiftBean implements Serializable {
    /**
     * Key names here match the field names, so the annotation mainly pins the JSON key if the Java
     * field is renamed.
     */
    @SerializedName("pagination")
    public PaginationDTO pagination;
    @SerializedName("group")
    public List<GroupDTO> group;
    @SerializedName("list")
    public List<ListDTO> list;
    /**
     * pendingReceiveCount is an Integer, so an absent key gives null and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("pendingReceiveCount")
    public Integer pendingReceiveCount;
    /**
     * singGiftHrefLink and singGiftHrefLinkMore are bound to those exact keys, so the spelling
     * must match the JSON rather than the signGift key below.
     */
    @SerializedName("singGiftHrefLink")
    public String singGiftHrefLink;
    @SerializedName("singGiftHrefLinkMore")
    public String singGiftHrefLinkMore;
    @SerializedName("signGift")
    public List<SignGiftDTO> signGift;

    public List<GroupDTO> getGroup() {
        return group;
    }

    /**
     * getList returns the stored list itself, so changes made through it change this bean.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public PaginationDTO getPagination() {
        return pagination;
    }

    public Integer getPendingReceiveCount() {
        return pendingReceiveCount;
    }

    public List<SignGiftDTO> getSignGift() {
        return signGift;
    }

    public String getSingGiftHrefLink() {
        return singGiftHrefLink;
    }

    public String getSingGiftHrefLinkMore() {
        return singGiftHrefLinkMore;
    }

    public void setGroup(List<GroupDTO> group) {
        this.group = group;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }

    public void setPendingReceiveCount(Integer pendingReceiveCount) {
        this.pendingReceiveCount = pendingReceiveCount;
    }

    public void setSignGift(List<SignGiftDTO> signGift) {
        this.signGift = signGift;
    }

    public void setSingGiftHrefLink(String singGiftHrefLink) {
        this.singGiftHrefLink = singGiftHrefLink;
    }

    public void setSingGiftHrefLinkMore(String singGiftHrefLinkMore) {
        this.singGiftHrefLinkMore = singGiftHrefLinkMore;
    }

    /**
     * Pagination values arrive exactly as given in the JSON; nothing here computes pageCount from
     * totalCount and perPage or checks currentPage against pageCount.
     */
    public static class PaginationDTO {

        @SerializedName("totalCount")
        public Integer totalCount;
        @SerializedName("pageCount")
        public Integer pageCount;
        @SerializedName("currentPage")
        public Integer currentPage;
        @SerializedName("perPage")
        public Integer perPage;

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Integer getPerPage() {
            return perPage;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setPerPage(Integer perPage) {
            this.perPage = perPage;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Same four keys as PaginationDTO but a distinct type, so a value of one cannot be assigned to
     * a field of the other.
     */
    public static class PaginationDTOX {

        @SerializedName("totalCount")
        public Integer totalCount;
        @SerializedName("pageCount")
        public Integer pageCount;
        @SerializedName("currentPage")
        public Integer currentPage;
        @SerializedName("perPage")
        public Integer perPage;

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Integer getPerPage() {
            return perPage;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setPerPage(Integer perPage) {
            this.perPage = perPage;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Name and key pairs for each group; nothing here links a group's key to the entries in list.
     */
    public static class GroupDTO {

        @SerializedName("name")
        public String name;
        @SerializedName("key")
        public String key;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One gift entry with its game; the snake_case keys vip_level, vip_level_desc and
     * annotated_text map onto camelCase fields through their annotations.
     */
    public static class ListDTO {

        @SerializedName("name")
        public String name;
        @SerializedName("count")
        public Integer count;
        /**
         * endTime and startTime are primitive long, so a missing key leaves 0 rather than null;
         * this class does not state their unit.
         */
        @SerializedName("endTime")
        public long endTime;
        @SerializedName("startTime")
        public long startTime;
        @SerializedName("instructions")
        public String instructions;
        @SerializedName("type")
        public String type;
        @SerializedName("game")
        public GameDTO game;
        @SerializedName("giftKey")
        public String giftKey;
        @SerializedName("vip_level")
        public String vipLevel;
        @SerializedName("vip_level_desc")
        public String vipLevelDesc;
        /**
         * surplusCount and count are separate Integer fields; nothing here checks one against the
         * other.
         */
        @SerializedName("surplusCount")
        public Integer surplusCount;

        @SerializedName("content")
        public String content;
        @SerializedName("id")
        public String id;
        /**
         * isReceived is a Boolean, so using isIsReceived() directly in an if throws
         * NullPointerException when the key was absent; Boolean.TRUE.equals(...) avoids that.
         */
        @SerializedName("isReceived")
        public Boolean isReceived;
        @SerializedName("annotated_text")
        public String annotatedText;

        public String getAnnotatedText() {
            return annotatedText;
        }

        public String getContent() {
            return content;
        }

        public Integer getCount() {
            return count;
        }

        public long getEndTime() {
            return endTime;
        }

        public GameDTO getGame() {
            return game;
        }

        public String getGiftKey() {
            return giftKey;
        }

        public String getId() {
            return id;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public Integer getSurplusCount() {
            return surplusCount;
        }

        public String getType() {
            return type;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getVipLevelDesc() {
            return vipLevelDesc;
        }

        public Boolean isIsReceived() {
            return isReceived;
        }

        public void setAnnotatedText(String annotatedText) {
            this.annotatedText = annotatedText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGame(GameDTO game) {
            this.game = game;
        }

        public void setGiftKey(String giftKey) {
            this.giftKey = giftKey;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setIsReceived(Boolean isReceived) {
            this.isReceived = isReceived;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSurplusCount(Integer surplusCount) {
            this.surplusCount = surplusCount;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setVipLevelDesc(String vipLevelDesc) {
            this.vipLevelDesc = vipLevelDesc;
        }

        /**
         * GameDTO and its ImgDTO sit inside ListDTO, so from outside they are named
         * GiftBean.ListDTO.GameDTO and GiftBean.ListDTO.GameDTO.ImgDTO.
         */
        public static class GameDTO {

            @SerializedName("name")
            public String name;
            @SerializedName("img")
            public ImgDTO img;

            public ImgDTO getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setImg(ImgDTO img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * thumb and source are plain strings; nothing here picks one over the other or checks
             * their form.
             */
            public static class ImgDTO {

                @SerializedName("thumb")
                public String thumb;
                @SerializedName("source")
                public String source;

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
        }
    }

    /**
     * days is a String and status a Boolean, so a missing status key makes isStatus() return null.
     */
    public static class SignGiftDTO {

        @SerializedName("img")
        public String img;
        @SerializedName("status")
        public Boolean status;
        @SerializedName("days")
        public String days;

        public String getDays() {
            return days;
        }

        public String getImg() {
            return img;
        }

        public Boolean isStatus() {
            return status;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }
}
