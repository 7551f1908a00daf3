/*
 * Each one-argument form adds the default TAG and calls the two-argument form, and the Throwable
 * form logs the throwable's toString along with its stack trace.
 */
package com.velmero.ctxnyapp.util;

import android.util.Log;

/**
 * Log wrapper; silent when isDebug is false.
 */
public class MLog {

    public static boolean isDebug = true;
    private static final String TAG = "ctxny";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // Appending "" turns a null msg into the text "null", so Log always gets a non-null
            // message.
            Log.d(tag, msg + "");
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg + "");
        }
    }

    public static void e(Throwable e) {
        if (isDebug) {
            Log.e(TAG, e + "", e);
        }
    }
}
