/*
 * Pairs a view with its presenter: getXhList takes no arguments and answers through
 * getXhListSuccess with the result, or getXhListFail with no detail.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.getXhList;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface ChooseTrumpetContract {

    interface View extends BaseView {
        void getXhListSuccess(getXhList xhList);

        void getXhListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getXhList();
    }
}
