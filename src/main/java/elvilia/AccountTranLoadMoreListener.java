/*
 * Handles the load-more gesture on the account transaction list. When the last loaded pagination
 * already covers every record, it marks the list as finished; otherwise it advances the request
 * page and asks the presenter for the next page.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLAccountTranFagment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

public class AccountTranLoadMoreListener implements OnLoadMoreListener{
    public final MLAccountTranFagment fragment;
    public AccountTranLoadMoreListener(MLAccountTranFagment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // Example: current page 3 at 20 per page covers 60 records, so a total of 60 stops
            // loading while a total of 61 fetches page 4.
            if (fragment.dealListData.getPagination().getCurrentPage() * fragment.dealListData.getPagination().getPerPage() >= fragment.dealListData.getPagination().getTotalCount()) {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                fragment.pagination.page++;
                fragment.mPresenter.getDealList(fragment.pagination,  false);
                refreshLayout.finishLoadMore(true);
            }
        } catch (Exception e) {
            fragment.refreshLayout.finishLoadMore(false);
        }
    }
}
