/*
 * Draws one vertical bar of a chart. It lays down optional horizontal guide lines across the full
 * width, then a fixed-width background bar centered in the padded area, then a gradient bar with a
 * rounded top. That gradient bar rises from the bottom padding to a fraction of the padded height.
 * Attributes are read once in the constructor. The gradient shader is rebuilt whenever the size
 * changes, and setContentPercent changes the fraction and redraws.
 */
package io.dcloud.haichuang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.dcloud.haichuang.R;

public class StripView extends View {
    private Context mContext;
    private Paint mBackgroundPaint;
    private Paint mContentPaint;
    private Paint mLinePaint;
    private float mContentPercent; //内部色块占背景的百分比, 0- 1f
    private int mStripColor; //背景颜色
    private int mLineCount; //辅助线条数
    private int mContentStartColor;
    private int mContentEndColor;
    private float mContentRadius;
    private float mContentWidth;
    private TypedArray ta;
    private int mEndColor;

    public StripView(Context context) {
        this(context, null);
    }

    public StripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        mContext = context;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mContentPaint = new Paint();
        mContentPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(getColor(R.color.colorAc));
        mLinePaint.setStrokeWidth(10);
    }

    public void init(Context context, AttributeSet attrs) {
        ta = context.obtainStyledAttributes(attrs, R.styleable.StripView);
        mContentPercent = ta.getFloat(R.styleable.StripView_contentPercent, 0.8f);
        mStripColor = ta.getColor(R.styleable.StripView_stripColor, getColor(R.color.colorB));
        mEndColor = ta.getColor(R.styleable.StripView_stripColor, getColor(R.color.colorBb));
        mContentStartColor = ta.getColor(R.styleable.StripView_contentStartColor, getColor(R.color.colorA));
        mContentEndColor = ta.getColor(R.styleable.StripView_contentEndColor, getColor(R.color.colorAa));
        mContentRadius = ta.getDimension(R.styleable.StripView_contentRadius, 0);
        // When the attribute is absent, the default 40 is used as a raw pixel value.
        mContentWidth = ta.getDimension(R.styleable.StripView_itemWidth, 40);
        mLineCount = ta.getInteger(R.styleable.StripView_lineCount, 0);
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from canvas y 0 down to the content height; with CLAMP, pixels past
        // that end take the end color. It needs the measured height, so it is built here rather
        // than in init.
        Shader shader = new LinearGradient(0, 0, 0, getContentHeight(), mContentStartColor, mContentEndColor , Shader.TileMode.CLAMP);
        mContentPaint.setShader(shader);
    }

    private int getColor(int color) { return ContextCompat.getColor(getContext(), color); }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the background bar is painted over the guide lines, and the content bar
        // over the background bar.
        drawLine(canvas);
        drawBackgroundRect(canvas);
        drawContentRect(canvas);
    }

    private void drawLine(Canvas canvas) {
        // With mLineCount 0 the loop body never runs, so the division never sees zero. Example:
        // height 100 and four lines give tops 0, 25, 50 and 75, each drawn as a 4-pixel band
        // centered on that y.
        for (int i = 0; i < mLineCount; i++) {
            int top = getHeight() / mLineCount * i;
            canvas.drawRect(0, top - 2, getWidth(), top + 2, mLinePaint);
        }
    }

    private void drawBackgroundRect(Canvas canvas) {
        mBackgroundPaint.setColor(mStripColor);
        int height = getHeight();
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        int endY = height - getPaddingBottom();
        // Centers the bar in the padded width: measured width 100, padding 10 per side and bar
        // width 40 give left 10 + (80 - 40) / 2 = 30.
        float left =  (getUsefulWidth() - mContentWidth) / 2 + startX;
        canvas.drawRect(left, startY,left + mContentWidth , endY, mBackgroundPaint);
    }

    private void drawContentRect(Canvas canvas) {
        // A zero or negative percent draws nothing; setContentPercent caps only the upper end.
        if (mContentPercent <= 0) return;
        int height = getHeight();
        int startX = getPaddingLeft();
        int endY = height - getPaddingBottom();
        float top = endY - getContentHeight();
        float left, right;
        left = startX + (getUsefulWidth() - mContentWidth) / 2;
        right = left + mContentWidth;
        // The square fill starts 20 pixels below the top, and the 40-pixel-tall rounded rectangle
        // covers the top, so only the upper corners appear rounded.
        canvas.drawRect(left, top+20, right, endY, mContentPaint);
        RectF rectF = new RectF(left, top, right, top+40);
        canvas.drawRoundRect(rectF, mContentRadius, mContentRadius, mContentPaint);
    }
    /**
     * 获取内部色块高度
     */
    public float getContentHeight() {
        // Example: a padded height of 200 at percent 0.8 gives 160.
        return getUsefulHeight() * mContentPercent;
    }

    /**
     * 获取有效宽度
     */
    public int getUsefulWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 获取有效高度
     */
    public int getUsefulHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }
    /**
     * 设置内部色块占比
     */
    public void setContentPercent(float percent) {
        // Values above 1 become 1, so the bar cannot rise past the padded height.
        mContentPercent = Math.min(percent, 1f);
        requestLayout();
        invalidate();
    }

}
