/*
 * Pairs a view with a presenter making two separate requests: getFlznList takes no arguments and
 * answers with GuideInfo, and getFlsqList is paged and answers with RebateListInfo. Each request
 * has its own success and failure callbacks.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.bean.RebateListInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;
import com.raldeto.maiysdk.net.Pagination;

public interface FlsqViewContract {

    interface View extends BaseView {
        void getFlznListSuccess(GuideInfo data);
        void getFlznListFail();
        void getFlsqListSuccess(RebateListInfo data);
        void getFlsqListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getFlznList();
        public abstract void getFlsqList(Pagination pagination, boolean showDialog);
    }
}
