// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// a vertical layout whose content can be pulled down to refresh and pulled up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays out a refresh header (shown while refreshing), the content (the first other child, given all
 * remaining height) and a {@link ClassicsFooter} (shown while loading more or when there is no more
 * data). A downward drag with the content at its top refreshes; an upward drag with the content at
 * its bottom (or scrolling a RecyclerView to its end, with auto load-more) loads more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final TextView header;
    private final int touchSlop;
    private final int triggerDistance;
    private View content;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (48 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, triggerDistance / 4, 0, triggerDistance / 4);
        header.setTextColor(0xFF999999);
        header.setText("正在刷新...");
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsFooter) {
            footer = (ClassicsFooter) child;
        } else if (child != header && content == null) {
            content = child;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && enableAutoLoadMore && !rv.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return isDrag(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && isDrag(dy)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && isDrag(dy)) {
                    if (dy >= triggerDistance) {
                        startRefresh();
                    } else if (dy <= -triggerDistance) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** A drag past the slop that the content cannot scroll any further in that direction. */
    private boolean isDrag(float dy) {
        if (refreshing || loading) {
            return false;
        }
        if (dy > touchSlop) {
            return content == null || !content.canScrollVertically(-1);
        }
        return dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1));
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        // With no refresh listener, the header here stays shown until finishRefresh is called; the
        // library closes it by itself after a delay in that case.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || !canLoadMore()) {
            return;
        }
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore(this);
    }

    private void updateFooter() {
        if (footer == null) {
            if (!loading && !noMoreData) {
                return;
            }
            addView(new ClassicsFooter(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        footer.onStateChanged(enableLoadMore && loading, enableLoadMore && noMoreData);
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here; the library's classic header shows a refresh-failed
        // message when it is false.
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here; the library's classic footer shows a load-failed
        // message when it is false.
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }
}
