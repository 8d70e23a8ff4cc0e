/*
 * Pairs a view and presenter that load a team's members by team id. The members arrive as a list
 * of TeamMemberSection objects, and there is no failure callback.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.TeamMemberSection;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

import java.util.List;

public interface TeamUserListContract {
    interface View extends BaseView {
        void getUserListSuccess(List<TeamMemberSection> sections);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserList(String teamId);
    }
}
