// Stand-in for the maker's unpublished base library (com.m2.utils.ActivityUtils): starts and closes screens.
package com.m2.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {
    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void showActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public void showActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Starts cls with the given intent flags and closes the current screen.
     */
    public void skipActivity(Activity activity, int flags, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(flags);
        activity.startActivity(intent);
        activity.finish();
    }

    public void closeSelf(Activity activity) {
        activity.finish();
    }
}
