/*
 * Callback contract for adding a View, given integer arguments and a tabs object.
 */
package com.velmero.ctxnyapp.widget.tab;

import android.view.View;

public interface GroupContextView {
    public void adView(View arg0, int arg1, int arg2, Object tabs, int arg4);
}
