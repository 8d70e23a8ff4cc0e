/*
 * Handles the load-more gesture on the recharge record list. When the last fetched page already
 * reaches the total count it marks no more data; otherwise it bumps the requested page and has the
 * fragment load the next records.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLRechargeRecordFagment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

public class RechargeRecordLoadMoreListener implements OnLoadMoreListener{
    public final MLRechargeRecordFagment fragment;
    public RechargeRecordLoadMoreListener(MLRechargeRecordFagment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // Example: current page 2 at 10 per page covers 20 records, so a total of 25 loads
            // page 3.
            if (fragment.rechargeRecordData.getPagination().getCurrentPage() * fragment.rechargeRecordData.getPagination().getPerPage() >= fragment.rechargeRecordData.getPagination().getTotalCount()) {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                fragment.pagination.page++;
                fragment.loadRecords(false);
                refreshLayout.finishLoadMore(true);
            }
        } catch (Exception e) {
            fragment.refreshLayout.finishLoadMore(false);
        }
    }
}
