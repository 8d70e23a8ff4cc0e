/*
 * Pull-to-refresh handler that resets paging to page 1 and requests the game activity list with
 * argument "2". finishRefresh is called right away, not when the data arrives.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLStrategyFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class StrategyRefreshListener implements OnRefreshListener {
    public final MLStrategyFragment mlStrategy;

    public StrategyRefreshListener(MLStrategyFragment _mlStrategy) {
        mlStrategy = _mlStrategy;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mlStrategy.pagination.page = 1;
        mlStrategy.mPresenter.getGameActivityList("2", mlStrategy.pagination, false);
        refreshLayout.finishRefresh();
    }
}
