package io.dcloud.haichuang.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles through BigDecimal.
 */
public class Arith {

    public static double mul(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form. For example, mul(0.1, 3)
        // gives 0.3, not 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimal places, e.g. div(12345, 100, 2) is 123.45.
     */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
