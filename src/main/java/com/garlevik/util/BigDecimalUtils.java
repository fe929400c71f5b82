/*
 * Both strings are parsed as BigDecimal, so non-numeric text throws NumberFormatException. For
 * example, add("0.105", "0", 2) gives 0.11, and sub("1", "0.5", 2) gives 0.50.
 */
package com.garlevik.util;

import java.math.BigDecimal;

/**
 * Exact decimal sums for money shown to the user, rounded half-up to scale places.
 */
public class BigDecimalUtils {

    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String sub(String a, String b, int scale) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
