package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GetGameActivityListInfo implements Serializable {
    public BannerDTO banner;
    public List<ListDTO> list;
    public PaginationBean pagination;

    public BannerDTO getBanner() {
        return banner;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class BannerDTO implements Serializable {
        public String icon;
        public String type;
        public String androidPath;
        public HashMap<String, Object> androidValue;

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public HashMap<String, Object> getAndroidValue() {
            return androidValue;
        }
    }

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

    public static class PaginationBean implements Serializable {
        public int currentPage;
        public int perPage;
        public int totalCount;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPerPage() {
            return perPage;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
