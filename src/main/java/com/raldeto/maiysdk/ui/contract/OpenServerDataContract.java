/*
 * Pairs a view and presenter for the open-server chart. getOpenServerData takes no arguments and
 * answers with an OpenServiceChartBean or a bare failure.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface OpenServerDataContract {

    interface View extends BaseView {
        void getOpenServerDataSuccess(OpenServiceChartBean data);
        void getOpenServerDataFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenServerData();
    }
}
