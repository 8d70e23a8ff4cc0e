/*
 * Response model for a paged list of deals: a Pagination object plus the rows of that page. Each
 * row holds a title, game name, price and status as strings.
 */
package com.raldeto.maiysdk.bean;

import com.raldeto.maiysdk.net.Pagination;

import java.util.List;

/**
 * One page of the account-trade deals, with its paging counters.
 */
public class DealListInfo {

    public Pagination pagination;
    public List<ListBean> list;

    public Pagination getPagination() {
        return pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Neither this row nor the page implements Serializable, so neither can be passed as a
     * Serializable Intent extra.
     */
    public static class ListBean {
        public String title;
        public String gameName;
        /**
         * Price stays the string it arrived as, so any sums need parsing first.
         */
        public String price;
        public String status;

        public String getTitle() {
            return title;
        }

        public String getGameName() {
            return gameName;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }
    }
}
