/*
 * Pairs a view and presenter for joining teams. joinTeams takes no arguments and ends in a success
 * or failure callback, and neither callback carries data.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface MLChatTeamContract {
    interface View extends BaseView {
        void joinTeamsSuccess();

        void joinTeamsFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void joinTeams();
    }
}
