/*
 * Pairs a view with its presenter: getCommunity fetches one page of GameCommunityBean for a tag id
 * and a topic id, and a failure carries no reason.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;
import com.raldeto.maiysdk.net.Pagination;

public interface GameCommunityChildContract {

    interface View extends BaseView {
        void getCommunitySuccess(GameCommunityBean data);
        void getCommunityFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCommunity(int tagId, String topicId, Pagination pagination, boolean showDialog);
    }
}
