/*
 * Draws its span of text over a rounded rectangle filled with its own background color, then draws
 * the text in its own text color. The span reports only the plain measured text width as its size.
 */
package io.dcloud.haichuang.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

public class RoundedBackgroundSpan extends ReplacementSpan
{
    private int backgroundColor = 0;
    private int textColor = 0;
    private static int CORNER_RADIUS=8;
    public RoundedBackgroundSpan(int backgroundColor, int textColor)
    {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        // 获取字体的度量信息
        Paint.FontMetrics fm = paint.getFontMetrics();
        Log.e("tag", "draw: "+(x+measureText(paint, text, start, end))+"=="+y+"=="+top );
        // The box starts at the line top, is as tall as the font's top-to-bottom extent, and
        // reaches 10 pixels past the measured text width.
        RectF rect = new RectF(x,top, x + measureText(paint, text, start, end)+10,  top + fm.bottom - fm.top);
        // 绘制圆角背景
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        // 设置文本颜色并绘制文本
        paint.setColor(textColor);
        // The paint color was set for the box, so it is switched to the text color before the text
        // is drawn at baseline y.
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        // 返回文本的宽度
        return Math.round(paint.measureText(text, start, end));
    }
    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
