/*
 * Pairs a view and presenter for hot games. getHotGames can show a loading dialog and answers with
 * the games data or a bare failure.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.HotGamesBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface MLHotGamesContract {

    interface View extends BaseView {
        void getHotGamesSuccess(HotGamesBean data);
        void getHotGamesFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHotGames(boolean showDialog);
    }
}
