// Stand-in for the maker's unpublished base library (com.m2.utils.FormatUtils): number formatting.
package com.m2.utils;

import java.math.BigDecimal;

public class FormatUtils {

    /**
     * The value rounded half-up to scale decimals; null gives "0".
     */
    public static String getBigDecimaFormat(Double value, int scale) {
        if (value == null) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
