/*
 * Load-more handler of the strategy page. It checks the pagination of the last answer held in
 * activityInfo. It then either ends loading or raises the shared page and asks the presenter for
 * list type "2" with it.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLStrategyFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

public class StrategyLoadMoreListener implements OnLoadMoreListener {
    public final MLStrategyFragment mlStrategy;

    public StrategyLoadMoreListener(MLStrategyFragment _mlStrategy) {
        mlStrategy = _mlStrategy;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // No more pages once the last answer's page × perPage reaches its total.
            if (mlStrategy.activityInfo.getPagination().getCurrentPage() * mlStrategy.activityInfo.getPagination().getPerPage() >= mlStrategy.activityInfo.getPagination().getTotalCount()) {
                mlStrategy.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The same pagination object goes to the presenter, so the request carries the raised
            // page.
            mlStrategy.pagination.page++;
            mlStrategy.mPresenter.getGameActivityList("2", mlStrategy.pagination, false);
            // Load-more is ended at once, not when the answer arrives.
            refreshLayout.finishLoadMore(true);
        } catch (Exception e) {
            // Any exception, such as activityInfo still being null before the first answer, ends
            // load-more as failed.
            mlStrategy.refreshLayout.finishLoadMore(false);
        }
    }
}
