/*
 * Pairs a view and presenter for the active-welfare list. The presenter's getActiveWelfare answers
 * either through a success callback carrying the items or through a failure callback with no
 * details.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

import java.util.List;

public interface MLActiveWelfareContract {

    interface View extends BaseView {
        void getActiveWelfareSuccess(List<ActiveWelfareBean> data);
        void getActiveWelfareFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getActiveWelfare();
    }
}
