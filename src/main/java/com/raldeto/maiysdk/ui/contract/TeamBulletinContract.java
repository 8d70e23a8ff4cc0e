/*
 * Pairs a view and presenter that load a bulletin by cluster id. The view has only a success
 * callback, which takes a TeamBulletinInfo.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface TeamBulletinContract {
    interface View extends BaseView {
        void getClusterInfoSuccess(TeamBulletinInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getClusterInfo(String clusterId);
    }
}
