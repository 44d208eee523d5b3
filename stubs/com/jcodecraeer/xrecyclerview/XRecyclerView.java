// Stand-in for XRecyclerView 1.5.x/1.6 (com.jcodecraeer:xrecyclerview, not served): a RecyclerView
// with pull-down refresh and load-more at the end of the list.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps the adapter between a refresh header row and a footer row. Pulling the list down at its
 * top calls {@link LoadingListener#onRefresh}; coming to rest at its end calls
 * {@link LoadingListener#onLoadMore} until {@link #setNoMore}(true).
 */
public class XRecyclerView extends RecyclerView {

    private final ArrowRefreshHeader header;
    private final LinearLayout footer;
    private final TextView footerText;
    private final int triggerDistance;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float downY;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (48 * getResources().getDisplayMetrics().density);
        header = new ArrowRefreshHeader(context);
        header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerText = new TextView(context);
        footerText.setPadding(0, triggerDistance / 4, 0, triggerDistance / 4);
        footerText.setVisibility(GONE);
        footer.addView(footerText);
    }

    /** Progress animation code of the header (kept; this stand-in shows text only). */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /** Progress animation code of the footer (kept; this stand-in shows text only). */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return header;
    }

    public void setFootViewText(String loading, String noMore) {
        loadingHint = loading;
        noMoreHint = noMore;
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        header.setRefreshing(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        footerText.setText(noMore ? noMoreHint : loadingHint);
        footerText.setVisibility(noMore || loadingMore ? VISIBLE : GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Here a refresh starts only when the finger lifts at least 48dp below where it
                // touched down, and the header does not follow the drag; the library's header
                // grows with the pull and refreshes on release once pulled past its full height.
                if (ev.getY() - downY >= triggerDistance && isOnTop()
                        && !refreshing && loadingListener != null) {
                    refreshing = true;
                    header.setRefreshing(true);
                    scrollToPosition(0);
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The header row is attached and not scrolled away (it has no height while idle). */
    private boolean isOnTop() {
        View first = getChildAt(0);
        return first == null || getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !refreshing && !loadingMore
                && !noMore && !canScrollVertically(1)) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The app's adapter between the header row (position 0) and the footer row (last). */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            inner = (Adapter<ViewHolder>) adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return position == getItemCount() - 1 ? TYPE_FOOTER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? header : footer;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
