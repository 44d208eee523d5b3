package io.dcloud.haichuang.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.dcloud.haichuang.base.GetConfigReq;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. The list is padded with offset blank rows above and below, so the
 * selected index (getSeletedIndex, onSelected) counts those rows: with offset 2 the first real
 * item is index 2.
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    private final int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Row height of 40dp in pixels; every scroll position and index calculation below uses it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * Blank rows shown above and below the selected row; set before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Shows the category names of list, selecting the first one.
     */
    public void setItems(List<GetConfigReq.DatasBean> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        for (GetConfigReq.DatasBean bean : list) {
            items.add(bean.getCategoryName());
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setSingleLine(true);
            tv.setText(item);
            views.addView(tv);
        }
        // Index offset is the first real item, because the offset blank rows come before it.
        selectedIndex = offset;
        refreshItemView();
    }

    /**
     * Scrolls to the real item at position (0 is the first real item).
     */
    public void setSeletion(final int position) {
        selectedIndex = position + offset;
        refreshItemView();
        // Posted so the scroll runs after the pending layout, once the rows have their height;
        // ScrollView clamps scrollTo to the content it has measured.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly offset * 2 + 1 rows, so the selected row sits in the middle.
        // For example, offset 2 gives five rows of 40dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Maps the scroll position to the nearest row and then shifts it by offset. For example,
        // itemHeight 120px, t 250 and offset 2 give round(2.08) + 2 = 4.
        int index = Math.round(t / (float) itemHeight) + offset;
        // These bounds keep the selection on real items and never on a blank row. The listener
        // fires only when the index actually changes.
        if (index != selectedIndex && index >= offset && index < items.size() - offset) {
            selectedIndex = index;
            refreshItemView();
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Settle on the row nearest to where the finger let go.
            post(new Runnable() {
                @Override
                public void run() {
                    // This scroll puts the selected row in the middle. Posting it lets
                    // super.onTouchEvent finish handling the up event first.
                    smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
                }
            });
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Flings run at a third of their speed, so a flick moves fewer rows before it settles.
        super.fling(velocityY / 3);
    }

    private void refreshItemView() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    public interface OnWheelViewListener {
        /**
         * selectedIndex counts the blank rows in front; item is the shown name.
         */
        void onSelected(int selectedIndex, String item);
    }
}
