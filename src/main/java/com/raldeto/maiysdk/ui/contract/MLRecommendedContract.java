/*
 * Pairs a view and presenter for recommended games. getRecommendedGames can show a loading dialog
 * and answers with the recommended games data or a bare failure.
 */
package com.raldeto.maiysdk.ui.contract;

import com.raldeto.maiysdk.bean.RecommendedGamesBean;
import com.raldeto.maiysdk.net.BasePresenter;
import com.raldeto.maiysdk.net.BaseView;

public interface MLRecommendedContract {

    interface View extends BaseView {
        void getRecommendedGamesSuccess(RecommendedGamesBean data);
        void getRecommendedGamesFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRecommendedGames(boolean showDialog);
    }
}
