/*
 * Response model that pairs an MLMessageInfo.PaginationBean with a list of rows, each holding
 * title, amount, time and status.
 */
package com.raldeto.maiysdk.bean;

import java.util.List;

/**
 * One page of the recharge history, with the paging counters of MLMessageInfo.
 */
public class RechargeRecordBean {

    public MLMessageInfo.PaginationBean pagination;
    public List<ListBean> list;

    public MLMessageInfo.PaginationBean getPagination() {
        return pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows are not Serializable, so they can't be passed as a Serializable Intent extra; status
     * stays the raw string.
     */
    public static class ListBean {
        public String title;
        public String amount;
        public String time;
        public String status;

        public String getTitle() {
            return title;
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
