/*
 * Response model for a paged list that uses net.Pagination for its counters. Each row holds a game
 * name, amount, time and status as strings.
 */
package com.raldeto.maiysdk.bean;

import com.raldeto.maiysdk.net.Pagination;

import java.util.List;

/**
 * One page of the rebate applications (返利申请), with its paging counters.
 */
public class RebateListInfo {

    public Pagination pagination;
    public List<ListBean> list;

    public Pagination getPagination() {
        return pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String gameName;
        /**
         * amount is a string, so totals need parsing; when its key is absent the field stays null
         * rather than zero.
         */
        public String amount;
        public String time;
        public String status;

        public String getGameName() {
            return gameName;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
