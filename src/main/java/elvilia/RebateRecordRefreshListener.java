/*
 * Pull-to-refresh handler that reloads the rebate application records from the first page.
 */
package elvilia;

import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.fragment.MLApplyRebateRecordFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

//返利记录刷新监听
public class RebateRecordRefreshListener implements OnRefreshListener {

    public final MLApplyRebateRecordFragment fragment;

    public RebateRecordRefreshListener(MLApplyRebateRecordFragment mlApplyRebateRecordFragment) {
        this.fragment = mlApplyRebateRecordFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Pagination pagination = fragment.pagination;
        // Resets the fragment's shared pagination object in place, so later page loads continue
        // from page 1. finishRefresh is called right away, without waiting for the request to
        // finish.
        pagination.page = 1;
        fragment.mPresenter.getFlsqList(pagination, false);//获取返利申请记录
        refreshLayout.finishRefresh();
    }
}
