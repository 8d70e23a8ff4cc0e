/*
 * Pull-to-refresh of the community child fragment. It resets the shared page counter to 1 so
 * loadData(false) fetches the first page again. It then ends the refresh indicator at once,
 * without waiting for the answer.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLGameCommunityChildFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class CommunityRefreshListener implements OnRefreshListener {
    public final MLGameCommunityChildFragment fragment;

    public CommunityRefreshListener(MLGameCommunityChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pagination.page = 1;
        fragment.loadData(false);
        refreshLayout.finishRefresh();
    }
}
