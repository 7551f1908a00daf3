/*
 * Formats a count of seconds as clock text. Hours do not wrap at 24, so 90000 gives "25:00:00".
 */
package com.velmero.ctxnyapp.util;

import java.util.Locale;

public class TimeTools {

    /**
     * Formats a duration in seconds as H:mm:ss, e.g. 3725 gives "1:02:05".
     */
    public static String getFromatterTime(long seconds) {
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
