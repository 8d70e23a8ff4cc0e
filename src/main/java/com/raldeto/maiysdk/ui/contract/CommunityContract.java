/*
 * Pairs a view with its presenter: getCommunity loads a list of CommunityBean, delivered to
 * getCommunitySuccess, while getCommunityFail carries no reason.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

import java.util.List;

public interface CommunityContract {

    interface View extends BaseView {
        void getCommunitySuccess(List<CommunityBean> data);
        void getCommunityFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCommunity(boolean showDialog);
    }
}
