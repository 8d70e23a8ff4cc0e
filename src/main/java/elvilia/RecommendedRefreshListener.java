/*
 * Pull-to-refresh of the recommended page. It asks the presenter for the recommended games again,
 * passing false, and ends the refresh indicator at once, before the answer arrives.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLRecommendedFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class RecommendedRefreshListener implements OnRefreshListener {
    public final MLRecommendedFragment fragment;

    public RecommendedRefreshListener(MLRecommendedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.mPresenter.getRecommendedGames(false);
        refreshLayout.finishRefresh();
    }
}
