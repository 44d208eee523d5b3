/*
 * Adds pull-to-refresh and tap-to-load-more to an ExpandableListView. A zero-height header row
 * grows as the user drags down from the top of the list. If the drag is released at or past a 60dp
 * threshold, the header stays open and the listener's onRefresh runs; otherwise it folds shut. A
 * footer row, shown only after setPullLoadEnable(true), calls onLoadMore when tapped. The
 * refreshing and loading flags keep the two from overlapping, and the caller must clear them with
 * stopRefresh and stopLoadMore when its work ends.
 */
package io.dcloud.haichuang.library.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * An ExpandableListView with pull-down refresh and a "load more" footer. Pulling the list down
 * from its top past the header height and letting go calls onRefresh until stopRefresh; tapping
 * the footer calls onLoadMore until stopLoadMore.
 */
public class XExpandableListView extends ExpandableListView {
    private final TextView header;
    private final TextView footer;
    /**
     * Release distance in pixels; 60dp is 120px on a density-2 screen.
     */
    private final int triggerHeight;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    /**
     * While true, drags do not resize the header and the footer will not start a load.
     */
    private boolean refreshing;
    private boolean loading;
    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    /**
     * Current header height in pixels, never below zero.
     */
    private int pulled;

    public XExpandableListView(Context context) {
        this(context, null);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once so that the threshold has the same physical size on every screen density.
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        header = makeRow(context);
        header.setHeight(0);
        // Added in the constructor so the header is in place before any adapter is set; passing
        // false keeps the row from being selectable.
        addHeaderView(header, null, false);
        footer = makeRow(context);
        footer.setText("加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    private TextView makeRow(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * Shows or hides the load-more footer.
     */
    public void setPullLoadEnable(boolean enable) {
        // Without this guard, enabling twice would add the footer twice and disabling first would
        // remove a footer that was never added.
        if (enable == pullLoadEnable) {
            return;
        }
        pullLoadEnable = enable;
        if (enable) {
            addFooterView(footer, null, false);
        } else {
            removeFooterView(footer);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a refresh and folds the header away.
     */
    public void stopRefresh() {
        // The flag is cleared before the resize so setHeaderHeight picks the idle text, which is
        // empty at height 0.
        refreshing = false;
        setHeaderHeight(0);
    }

    /**
     * Ends a load-more and resets the footer.
     */
    public void stopLoadMore() {
        loading = false;
        footer.setText("加载更多");
    }

    private void startLoadMore() {
        // A tap while a refresh or load is running, or before a listener is set, does nothing, so
        // onLoadMore is never re-entered.
        if (loading || refreshing || listener == null) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    private void setHeaderHeight(int height) {
        pulled = Math.max(0, height);
        header.setHeight(pulled);
        if (refreshing) {
            header.setText("正在刷新...");
        } else {
            // The text follows the height: at or above triggerHeight it is one prompt, from 1 up
            // to just below it the other prompt, and at 0 it is blank.
            header.setText(pulled >= triggerHeight ? "松开刷新" : pulled > 0 ? "下拉刷新" : "");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Covers a move that arrives without a down event tracked first, so the first step
                // is zero rather than a jump from -1.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header responds only when the list is at its top. Once the header is open
                // (pulled > 0), upward moves shrink it too, down to the clamp at 0.
                if (!refreshing && getFirstVisiblePosition() == 0 && (pulled > 0 || dy > 0)) {
                    // Only half the finger travel is applied: a 40px downward move grows the
                    // header by 20px.
                    setHeaderHeight(pulled + (int) (dy / 2));
                    // Consuming the move keeps the list from scrolling while the header is being
                    // resized.
                    return true;
                }
                break;
            // Up, cancel and any other action end tracking and settle the header.
            default:
                lastY = -1;
                if (!refreshing && pulled > 0) {
                    // For example, with triggerHeight at 120px, a release at 130px starts a
                    // refresh and snaps the header to 120px, while a release at 90px folds it to
                    // 0. Without a listener, the header always folds.
                    if (pulled >= triggerHeight && listener != null) {
                        refreshing = true;
                        setHeaderHeight(triggerHeight);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Moves that reach this line, plus every down and release, still go to the list for its
        // normal scrolling and clicks.
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
