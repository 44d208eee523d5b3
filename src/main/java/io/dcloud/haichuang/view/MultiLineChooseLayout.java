/*
 * Builds one TextView chip per string and places the chips left to right. A new line starts when
 * the next chip would cross the right padding, with the same gap used between chips and between
 * lines. onMeasure and onLayout walk the children with the same wrapping rule, so the measured
 * height matches the positions used. Selection is only a visual state: style swaps the background
 * and text colours. A tap runs setIndexItemSelected before telling the listener.
 */
package io.dcloud.haichuang.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * Text chips that wrap onto as many lines as needed. One chip at a time is selected; a tap
 * selects the chip and reports it.
 */
public class MultiLineChooseLayout extends ViewGroup {
    /**
     * 10 dp in pixels, used both between chips on a line and between lines.
     */
    private final int gap;
    private onItemClickListener mOnItemClickListener;

    public MultiLineChooseLayout(Context context) {
        this(context, null);
    }

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(10);
    }

    /**
     * Converts dp to pixels for the current display and truncates, so 10 dp at density 2.75 gives
     * 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the chips with one per text; none is selected.
     */
    public void setList(List<String> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final variable so each click listener keeps its own position.
            final int index = i;
            final TextView chip = new TextView(getContext());
            chip.setText(list.get(i));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(dp(14), dp(6), dp(14), dp(6));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIndexItemSelected(index);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(index, chip.getText().toString());
                    }
                }
            });
            addView(chip);
            // Styling after addView gives every new chip the unselected colours and background.
            style(chip, false);
        }
    }

    /**
     * Selects the chip at index and clears the others; an index with no chip is ignored.
     */
    public void setIndexItemSelected(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        // Every chip is passed true or false, so all are restyled and exactly one ends up
        // selected.
        for (int i = 0; i < getChildCount(); i++) {
            setIndexItemSelected(i, i == index);
        }
    }

    /**
     * Sets or clears the chip at index; an index with no chip is ignored.
     */
    public void setIndexItemSelected(int index, boolean selected) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        style((TextView) getChildAt(index), selected);
    }

    private void style(TextView chip, boolean selected) {
        chip.setSelected(selected);
        // A new rounded drawable is built on each call, so chips never share one background
        // instance.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(15));
        bg.setColor(ContextCompat.getColor(getContext(), selected ? R.color.dataApp : R.color.dataBackgrounds));
        chip.setBackground(bg);
        chip.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.use_black));
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A line breaks only when it already holds a chip, so a chip wider than the space sits
            // alone on its own line. With 300 px of room, a 30 px gap and 120 px chips: the first
            // ends at x 150, the second fits (150 + 120 = 270) and x becomes 300, and the third
            // wraps since 420 exceeds 300.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the last line's top plus its tallest chip; resolveSize lets an exact or
        // at-most spec from the parent override it.
        int height = y + lineHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the width given at layout. The wrap test here must match onMeasure, or chips
        // land outside the measured height.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Receives the chip's position in the list passed to setList, and its text.
     */
    public interface onItemClickListener {
        void onItemClick(int index, String item);
    }
}
