// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the content up past its bottom (or reaches it, with auto load-more). */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
