/*
 * Load-more handler of the community child fragment. It checks the pagination of the last loaded
 * data, then either marks the list as ended or raises the fragment's shared page counter and
 * reloads.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLGameCommunityChildFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

public class CommunityLoadMoreListener implements OnLoadMoreListener {
    public final MLGameCommunityChildFragment fragment;

    public CommunityLoadMoreListener(MLGameCommunityChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // No more pages once the loaded pages cover the server's total.
            if (fragment.data.getPagination().getCurrentPage() * fragment.data.getPagination().getPerPage() >= fragment.data.getPagination().getTotalCount()) {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The page is raised before loadData, which reads fragment.pagination for the next
            // request.
            fragment.pagination.page++;
            fragment.loadData(false);
            // Load-more is ended at once, not when the answer arrives.
            refreshLayout.finishLoadMore(true);
        } catch (Exception e) {
            // Any exception, such as data still being null before the first answer, ends load-more
            // as failed.
            fragment.refreshLayout.finishLoadMore(false);
        }
    }
}
