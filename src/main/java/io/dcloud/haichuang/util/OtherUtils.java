/*
 * Holds small helpers for throttling clicks, checking digits, comparing version names, converting
 * dp to pixels and putting an icon in front of text. Only isFastClick keeps state: a single
 * timestamp shared by every caller in the process.
 */
package io.dcloud.haichuang.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Pattern;

/**
 * Small helpers shared by screens and adapters.
 */
public class OtherUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * The value starts 500 ms below zero so the very first call passes: with now = 0, 0 - (-500) =
     * 500, which meets the limit. It is static, so a click accepted on any screen holds back
     * clicks on every screen for the next 500 ms.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when a click may go ahead: at least 500 ms have passed since the last accepted one.
     */
    public static boolean isFastClick() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // setting the clock back cannot block clicks.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * True when str holds only digits; "" counts as numeric.
     */
    public static boolean isNumeric(String str) {
        // matches() needs the whole string to fit, so "12a", "-1" and "1.5" are all refused.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * Compares two version names part by part, each part as the number its digits make; a missing
     * part counts as 0. Negative when a is older than b.
     */
    public static int compareVersion(String a, String b) {
        // split drops trailing empty parts, so "1.2." gives two parts. A part that loses every
        // character to the digit filter, such as "rc", counts as 0.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            // Example: comparing "1.10-beta" with "1.9", the first parts are both 1; then
            // "10-beta" becomes 10 against 9, so the result is positive. Leading zeros vanish in
            // parsing ("01" is 1). A part too large for a long throws NumberFormatException.
            long m = p.isEmpty() ? 0 : Long.parseLong(p);
            long n = q.isEmpty() ? 0 : Long.parseLong(q);
            if (m != n) {
                return Long.compare(m, n);
            }
        }
        return 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up for positive results: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * text with the icon resId drawn in front of it: the first of two leading spaces is replaced
     * by the icon, the second keeps a gap.
     */
    public static SpannableString textSpanner(Context context, String text, int resId) {
        SpannableString spannableString = new SpannableString("  " + text);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // ImageSpan draws inside the drawable's bounds, so they are set to its intrinsic size;
        // with empty bounds the icon would take no width.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers index 0 only, the first added space. ALIGN_BASELINE puts the icon's
        // bottom on the text baseline.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
