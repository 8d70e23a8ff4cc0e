/*
 * Pairs a view and presenter for a paged message list. getMessageList takes altUsername, a
 * Pagination and a dialog flag, and answers with the message info or a bare failure.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.MLMessageInfo;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;
import com.raldeto.maiysdk.net.Pagination;

public interface MLMessageContract {

    interface View extends BaseView {
        void getMessageListSuccess(MLMessageInfo data);
        void getMessageListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMessageList(String altUsername, Pagination pagination, boolean showDialog);
    }
}
