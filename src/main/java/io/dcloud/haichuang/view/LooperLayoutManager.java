/*
 * Lays items out left to right in a single row and scrolls them sideways. Scrolling adds views at
 * the edge being scrolled toward and recycles views that have left the visible width. With looping
 * on, the position after the last item is 0 and the one before 0 is the last, so scrolling never
 * reaches an end. With looping off, scrolling stops where the end item's edge meets the list's
 * edge. scrollHorizontallyBy first lets fill add views and decide the distance, then shifts every
 * child and recycles the hidden ones.
 */
package io.dcloud.haichuang.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in a horizontal row. With looping enabled the row wraps around: after the last
 * item comes the first again, in both scroll directions.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Read by fill each time it runs past either end, so a change takes effect on the next scroll.
     */
    private boolean looperEnable = true;

    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each real layout pass rebuilds the row from position 0 at the left edge, so a scroll
        // offset does not survive a relayout.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = 0;
        // The loop stops once left passes the width, so at most one view reaches beyond the right
        // edge. With 400 px items in a 1000 px list, positions 0 to 2 are added at left 0, 400 and
        // 800, and left ends at 1200.
        for (int i = 0; i < getItemCount() && left <= getWidth(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            layoutDecorated(child, left, 0, left + width, getDecoratedMeasuredHeight(child));
            left += width;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // fill decides the distance before anything moves; returning 0 tells RecyclerView the
        // scroll hit an end.
        int travel = fill(dx, recycler);
        if (travel == 0) {
            return 0;
        }
        // Children move opposite to dx: a positive dx drags the content left.
        offsetChildrenHorizontal(-travel);
        recycleHidden(recycler);
        return travel;
    }

    /** Adds the views that scrolling by dx brings in and returns how far it may scroll. */
    private int fill(int dx, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return 0;
        }
        if (dx > 0) {
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                // Scrolling right stops adding views as soon as the last view's right edge, after
                // the shift, still reaches the right edge.
                if (getDecoratedRight(last) - dx >= getWidth()) {
                    return dx;
                }
                int next = getPosition(last) + 1;
                if (next >= getItemCount()) {
                    if (!looperEnable) {
                        // The distance is cut to what is left. With the last right edge at 1200, a
                        // width of 1000 and dx 300, this gives 200, leaving the last item flush
                        // with the right edge.
                        return Math.max(0, getDecoratedRight(last) - getWidth());
                    }
                    next = 0;
                }
                View child = recycler.getViewForPosition(next);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int right = getDecoratedRight(last);
                // A zero-width view would never move the edge forward and the loop would not end,
                // so the scroll is refused.
                if (getDecoratedMeasuredWidth(child) == 0) {
                    return 0;
                }
                layoutDecorated(child, right, 0, right + getDecoratedMeasuredWidth(child), getDecoratedMeasuredHeight(child));
            }
        } else {
            while (true) {
                View first = getChildAt(0);
                // Scrolling left (dx negative or zero) mirrors the case above: views are prepended
                // at index 0 until the first view's left edge, after the shift, is at or left of
                // 0.
                if (getDecoratedLeft(first) - dx <= 0) {
                    return dx;
                }
                int prev = getPosition(first) - 1;
                if (prev < 0) {
                    if (!looperEnable) {
                        // When the first view's left edge lies left of 0, that negative distance
                        // is returned and brings the edge back to 0; otherwise the result is 0.
                        return Math.min(0, getDecoratedLeft(first));
                    }
                    prev = getItemCount() - 1;
                }
                View child = recycler.getViewForPosition(prev);
                addView(child, 0);
                measureChildWithMargins(child, 0, 0);
                int left = getDecoratedLeft(first);
                if (getDecoratedMeasuredWidth(child) == 0) {
                    return 0;
                }
                layoutDecorated(child, left - getDecoratedMeasuredWidth(child), 0, left, getDecoratedMeasuredHeight(child));
            }
        }
    }

    private void recycleHidden(RecyclerView.Recycler recycler) {
        // Walks from the last index down so that removing a child does not shift the ones still to
        // visit. A view that only touches an edge (right at 0, or left equal to the width) is
        // kept.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
