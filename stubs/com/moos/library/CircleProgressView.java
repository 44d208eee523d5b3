// Stand-in for Material-ProgressView's CircleProgressView (com.moos:Material-ProgressView, not
// served): a ring that fills to a percentage, with the percentage written in its middle.
package com.moos.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Progress runs 0..100; {@link #startProgressAnimation()} animates from the start to the end value. */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private float startProgress;
    private float endProgress;
    private float progress;
    private int duration = 1000;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // The attrs are only handed on to View here, and the colours, widths and duration are
        // fixed in code; the library's view also reads its own ring, colour and progress
        // attributes from the layout.
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3F8CFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(0xFF333333);
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
        progress = startProgress;
        invalidate();
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }

    /** @param duration animation length in milliseconds */
    public void setProgressDuration(int duration) {
        this.duration = duration;
    }

    public void startProgressAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * density);
        int w = resolveSize(size, widthMeasureSpec);
        int h = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = trackPaint.getStrokeWidth();
        float d = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - d) / 2f;
        float top = (getHeight() - d) / 2f;
        oval.set(left, top, left + d, top + d);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(progress, 100)) / 100f, false, progressPaint);
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(progress) + "%", oval.centerX(), baseline, textPaint);
    }
}
