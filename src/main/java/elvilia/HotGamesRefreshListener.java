/*
 * Pull-to-refresh of the hot games page. It asks the presenter for the list again, passing false,
 * and ends the refresh indicator at once rather than when the answer arrives.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLHotGamesFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class HotGamesRefreshListener implements OnRefreshListener {
    public final MLHotGamesFragment fragment;

    public HotGamesRefreshListener(MLHotGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.mPresenter.getHotGames(false);
        refreshLayout.finishRefresh();
    }
}
