package io.dcloud.haichuang.util;

import java.text.NumberFormat;

/**
 * Percent helpers.
 */
public class XMathUtil {

    /**
     * num1 as a whole percentage of num2, e.g. pronum(30, 600) is "5" and pronum(600, 600) is
     * "100". 0 of 0 gives "NaN".
     */
    public static String pronum(int num1, int num2) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setGroupingUsed(false);
        // Float division comes before scaling, so 1 of 3 is 33.33 and prints "33". Rounding is
        // half-even, in the default locale's digits.
        return numberFormat.format((float) num1 / (float) num2 * 100);
    }
}
