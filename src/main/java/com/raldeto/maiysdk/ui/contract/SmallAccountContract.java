/*
 * Pairs a view and presenter for the small-account list. TABList answers with a SmallAccountInfo
 * or with a failure callback that carries nothing.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface SmallAccountContract {

    interface View extends BaseView {
        void TABListSuccess(SmallAccountInfo data);
        void TABListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void TABList();
    }
}
