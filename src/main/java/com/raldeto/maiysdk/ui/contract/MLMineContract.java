/*
 * Pairs a view and presenter that load the player's own data. requestData answers with a MineBean
 * or with a failure that carries no details.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface MLMineContract {

    interface View extends BaseView {
        void requestDataSuccess(MineBean data);
        void requestDataFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestData();
    }
}
