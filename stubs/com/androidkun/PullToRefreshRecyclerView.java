// Stand-in for com.androidkun:PullToRefreshRecyclerView (not served): a RecyclerView with footer
// views after its items, pull-down refresh and load-more.
package com.androidkun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulling down at the top calls {@link PullToRefreshListener#onRefresh} (if pull refresh is enabled);
 * coming to rest at the end calls {@link PullToRefreshListener#onLoadMore} (if loading more is enabled
 * and {@link #loadMoreEnd()} has not been called). {@link #onLoadMoare()} starts a load-more directly.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    private final List<View> footers = new ArrayList<>();
    private final int triggerDistance;
    private PullToRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loading;
    private boolean ended;
    private float downY;
    private FooterAdapter wrapper;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    /** Adds a row shown after all items. */
    public void addFooterView(View footer) {
        if (footer.getLayoutParams() == null) {
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footers.add(footer);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /** Ends the current load-more; no load-more starts by itself any more. */
    public void loadMoreEnd() {
        loading = false;
        ended = true;
    }

    /** Ends the current load-more. */
    public void setLoadMoreComplete() {
        loading = false;
    }

    /** Starts a load-more now, unless one is running. */
    public void onLoadMoare() {
        if (!loading && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(wrapper);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && listener != null
                && ev.getY() - downY >= triggerDistance && !canScrollVertically(-1)) {
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !ended && !canScrollVertically(1)) {
            onLoadMoare();
        }
    }

    /** The app's adapter followed by the footer rows. */
    private class FooterAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_FOOTER = Integer.MIN_VALUE;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter<?> adapter) {
            inner = (Adapter<ViewHolder>) adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int n = inner.getItemCount();
            return position < n ? inner.getItemViewType(position) : TYPE_FOOTER + (position - n);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int footer = viewType - TYPE_FOOTER;
            if (footer >= 0 && footer < footers.size()) {
                View view = footers.get(footer);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
