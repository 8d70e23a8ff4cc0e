/*
 * Pairs a view and presenter for a paged game-activity list. getGameActivityList takes a type
 * string, a Pagination and whether to show a loading dialog. It answers with the page info or with
 * a bare failure.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;
import com.raldeto.maiysdk.net.Pagination;

public interface MLActivityContract {

    interface View extends BaseView {
        void getGameActivityListSuccess(GetGameActivityListInfo data);
        void getGameActivityListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGameActivityList(String type, Pagination pagination, boolean showDialog);
    }
}
