/*
 * Load-more handler for the message list. It stops when every record has been fetched; otherwise
 * it advances the page and requests it.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLMessageFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

public class MessageLoadMoreListener implements OnLoadMoreListener {
    public final MLMessageFragment fragment;

    public MessageLoadMoreListener(MLMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // For example, on page 3 with 20 per page, 60 records are covered, so a total of 55
            // means there is nothing more.
            if (fragment.messageInfo.getPagination().getCurrentPage() * fragment.messageInfo.getPagination().getPerPage() >= fragment.messageInfo.getPagination().getTotalCount()) {//是否还有数据
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The page is advanced before the request, so it stays advanced even if the request
            // throws.
            fragment.pagination.page++;
            fragment.mPresenter.getMessageList(fragment.altUsername, fragment.pagination, false);
            // Success is reported right after the request is issued; any exception, such as from a
            // null messageInfo, reports failure instead.
            refreshLayout.finishLoadMore(true);//传入false表示刷新失败
        } catch (Exception e) {
            fragment.refreshLayout.finishLoadMore(false);//传入false表示刷新失败
        }
    }
}
