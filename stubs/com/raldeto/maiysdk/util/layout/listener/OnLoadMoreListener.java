// Stand-in for the SmartRefreshLayout library's load-more callback.
package com.raldeto.maiysdk.util.layout.listener;

import com.raldeto.maiysdk.util.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
