// Stand-in for the SmartRefreshLayout library's RefreshLayout interface (the SDK bundled it under this package).
package com.raldeto.maiysdk.util.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore(boolean success);
}
