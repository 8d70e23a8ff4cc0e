/*
 * On pull-to-refresh, rewinds the fragment's pagination to page 1, calls requestData(false) to
 * reload the recharge records, and ends the refresh animation as soon as that call returns.
 */
package elvilia;

import com.raldeto.maiysdk.ui.fragment.MLRechargeRecordFagment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnRefreshListener;

public class RechargeRecordRefreshListener implements OnRefreshListener {
    public final MLRechargeRecordFagment fragment;

    public RechargeRecordRefreshListener(MLRechargeRecordFagment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.pagination.page = 1;
        fragment.requestData(false);
        refreshlayout.finishRefresh();
    }
}
