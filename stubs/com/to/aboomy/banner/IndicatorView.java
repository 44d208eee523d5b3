// Stand-in for com.to.aboomy:banner 2.x's IndicatorView (not served): a row of page dots.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Draws one dot per page, the current page's dot in the selected colour. */
public class IndicatorView extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int selected;
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;

    public IndicatorView(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        selected = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (radius * 2 * (2 * count - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float start = (getWidth() - radius * 2 * (2 * count - 1)) / 2f + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectorColor : indicatorColor);
            canvas.drawCircle(start + i * radius * 4, cy, radius, paint);
        }
    }

    /**
     * This is empty here, so the highlight jumps only when a page is selected; the library's
     * indicator moves it along with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
