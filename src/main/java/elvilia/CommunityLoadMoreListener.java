package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLGameCommunityChildFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

/**
 * Reaching the end loads the next page, until the loaded pages cover the total.
 */
public class CommunityLoadMoreListener implements OnLoadMoreListener {
    public final MLGameCommunityChildFragment fragment;

    public CommunityLoadMoreListener(MLGameCommunityChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            if (fragment.data.getPagination().getCurrentPage() * fragment.pagination.getPerPage()
                    >= fragment.data.getPagination().getTotalCount()) {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                fragment.pagination.page++;
                fragment.loadData(false);
                refreshLayout.finishLoadMore(true);
            }
        } catch (Exception e) {
            fragment.refreshLayout.finishLoadMore(false);
        }
    }
}
