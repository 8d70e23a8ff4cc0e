/*
 * A list of recommended entries, each pairing a game (image, name, id) with a user's comment on
 * it: the author's name and logo, text, like and reply counts, comment id and images.
 */
package com.raldeto.maiysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendedGamesBean implements Serializable {
    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {
        /**
         * Uses HotGamesBean's image type and is read from the key game_image.
         */
        @SerializedName("game_image")
        public HotGamesBean.ListDTO.GameImageDTO gameImage;
        public String gamename;
        public String content;
        public String userLogo;
        public String nickName;
        /**
         * Like and reply counts are strings as received, so parse them before arithmetic.
         */
        public String likeCount;
        public String replyCount;
        /**
         * gameId comes from the key game_id, while commentId is read from a key matching its own
         * name.
         */
        @SerializedName("game_id")
        public String gameId;
        public String commentId;
        /**
         * Image strings of the comment, kept in the order received.
         */
        public List<String> contentImageUrls;

        public HotGamesBean.ListDTO.GameImageDTO getGameImage() {
            return gameImage;
        }

        public String getGamename() {
            return gamename;
        }

        public String getContent() {
            return content;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getGameId() {
            return gameId;
        }

        public String getCommentId() {
            return commentId;
        }

        public List<String> getContentImageUrls() {
            return contentImageUrls;
        }
    }
}
