// Stand-in for PullToRefreshRecyclerView's PullToRefreshListener (com.androidkun, not served).
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
