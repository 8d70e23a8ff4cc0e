/*
 * Pairs a view and presenter that load details by an id string. The view has a success callback
 * only, so no method of this contract reports a failure to it.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.QuickServiceDetailsBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface MLServiceQuickServiceDetailsContract {

    interface View extends BaseView {
        void requestDataSuccess(QuickServiceDetailsBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestData(String id);
    }
}
