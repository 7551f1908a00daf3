/*
 * Formats a BigDecimal as plain text with a fixed number of decimals.
 */
package com.velmero.ctxnyapp.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalFormatUtils {

    /**
     * Rounds half up to scale places and keeps trailing zeros, e.g. (2, 1.5) gives "1.50".
     */
    public static String getBigdecimalStr(int scale, BigDecimal value) {
        // toPlainString avoids exponent form: for example, (-1, 15) rounds to 2E+1 and prints
        // "20".
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
