/*
 * Handles pull-to-refresh on the account transaction list: it rewinds the fragment's shared
 * pagination to page 1, asks the presenter to reload, and ends the refresh indicator as soon as
 * getDealList returns.
 */
package elvilia;

import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.fragment.MLAccountTranFagment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class AccountTranRefreshListener implements OnRefreshListener {
    public final MLAccountTranFagment fragment;

    public AccountTranRefreshListener(MLAccountTranFagment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        Pagination pagination = fragment.pagination;
        pagination.page = 1;
        fragment.mPresenter.getDealList(pagination, false);
        refreshlayout.finishRefresh();
    }

}
