/*
 * Pairs a view and presenter for gifts. getGiftList answers with the gift data or a failure, while
 * receiveAll has only a success callback on the view.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface MLGiftContract {

    interface View extends BaseView {
        void getGiftListSuccess(GiftBean data);
        void getGiftListFail();
        void receiveAllSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGiftList(boolean showDialog);
        public abstract void receiveAll();
    }
}
