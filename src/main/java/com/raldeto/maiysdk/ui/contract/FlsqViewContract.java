package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface FlsqViewContract {

    interface View extends BaseView {
        void getFlznListSuccess(GuideInfo data);
        void getFlznListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getFlznList();
    }
}
