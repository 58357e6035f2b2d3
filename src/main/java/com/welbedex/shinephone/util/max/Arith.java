package com.welbedex.shinephone.util.max;

import java.math.BigDecimal;

/** Exact decimal arithmetic for prices and values. */
public class Arith {

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** The value rounded half up to the given number of decimals. */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}
