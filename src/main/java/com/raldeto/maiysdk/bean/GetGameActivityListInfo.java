/*
 * One page of a game's activities: a banner typed as HotGamesBean.BannerDTO, the activity rows and
 * MLMessageInfo paging counters.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class GetGameActivityListInfo implements Serializable {
    public HotGamesBean.BannerDTO banner;
    public List<ListDTO> list;
    public MLMessageInfo.PaginationBean pagination;

    public HotGamesBean.BannerDTO getBanner() {
        return banner;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public MLMessageInfo.PaginationBean getPagination() {
        return pagination;
    }

    /**
     * One activity row, made of four strings: title, left, type and id.
     */
    public static class ListDTO implements Serializable {
        public String title;
        public String left;
        public String type;
        public String id;

        public String getTitle() {
            return title;
        }

        public String getLeft() {
            return left;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
