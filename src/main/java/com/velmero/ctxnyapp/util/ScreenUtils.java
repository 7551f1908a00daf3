package com.velmero.ctxnyapp.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Estimates the navigation bar height by comparing the full display metrics with the metrics
 * visible to apps.
 */
public class ScreenUtils {

    /**
     * Height in px of the navigation bar: the full display height minus the height left to apps.
     * 0 when there is no navigation bar.
     */
    public static int getNaviBarHeight(Context context) {
        // getRealMetrics exists only from API 17 (JELLY_BEAN_MR1), so older devices report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return 0;
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics shown = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(shown);
        // For example, a real height of 1920 and a shown height of 1794 give 126; max keeps the
        // result at 0 if the shown height is ever the larger one.
        return Math.max(0, real.heightPixels - shown.heightPixels);
    }
}
