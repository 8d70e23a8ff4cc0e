/*
 * Pull-to-refresh listener for the message list. It sets the fragment's page back to 1, reloads
 * the messages through MLMessageFragment.reloadMessages with false, then tells the layout to
 * finish refreshing.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLMessageFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class MessageRefreshListener implements OnRefreshListener {
    public final MLMessageFragment fragment;

    public MessageRefreshListener(MLMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.pagination.page = 1;
        MLMessageFragment.reloadMessages(fragment, false);
        refreshlayout.finishRefresh();
    }
}
