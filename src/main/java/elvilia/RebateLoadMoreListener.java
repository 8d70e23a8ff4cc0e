/*
 * Handles the load-more gesture on a rebate application list. It compares the items already
 * covered by the loaded pages with the total in the list data's pagination. When the total is
 * reached, it shows a toast and marks the layout as having no more data. Otherwise it advances the
 * fragment's page counter and asks the presenter for that page. Any exception ends the load as
 * failed.
 */
package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.fragment.MLApplyRebateListFragment;
import com.raldeto.maiysdk.util.layout.api.RefreshLayout;
import com.raldeto.maiysdk.util.layout.listener.OnLoadMoreListener;

public class RebateLoadMoreListener implements OnLoadMoreListener
{
	public final MLApplyRebateListFragment fragment;
	
	public RebateLoadMoreListener(MLApplyRebateListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout)
	{
		try
		{
			Pagination mPagination = this.fragment.listData.getPagination();
			// For example, page 3 at 10 per page covers 30 items, so a total of 30 stops loading
			// while a total of 31 requests page 4.
			if (mPagination.getCurrentPage() * mPagination.getPerPage() >= mPagination.getTotalCount())
			{

				Toast.makeText(this.fragment.mContext, "\u6570\u636e\u5168\u90e8\u52a0\u8f7d\u5b8c\u6bd5", Toast.LENGTH_SHORT).show();
				this.fragment.refreshLayout.finishLoadMoreWithNoMoreData();
			}
			else
			{
				Pagination pagination = this.fragment.pagination;
				// The counter is incremented before the request, so the presenter receives the
				// next page number.
				pagination.page++;
				this.fragment.mPresenter.getFlsqList(pagination, false);
				refreshLayout.finishLoadMore(true);
			}
		}
		catch (Exception e)
		{
			this.fragment.refreshLayout.finishLoadMore(false);
		}
	}
}
