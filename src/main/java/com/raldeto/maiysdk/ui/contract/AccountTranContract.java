/*
 * Pairs a view with its presenter for a paged deal list: getDealList loads one page for a
 * Pagination, and the view hears DealListInfo on success or a failure without a reason.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.DealListInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;
import com.raldeto.maiysdk.net.Pagination;

public interface AccountTranContract {

    interface View extends BaseView {
        void getDealListSuccess(DealListInfo data);
        void getDealListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDealList(Pagination pagination, boolean showDialog);
    }
}
