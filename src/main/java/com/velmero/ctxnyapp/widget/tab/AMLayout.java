/*
 * A FrameLayout that shows exactly one view at a time, filling its area.
 */
package com.velmero.ctxnyapp.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the window of the current child activity of a BaseActivityGroup.
 */
public class AMLayout extends FrameLayout {

    public AMLayout(Context context) {
        super(context);
    }

    public AMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown content with the given view, filling the layout.
     */
    public void showView(View view) {
        // Skips the remove and add when this view is already shown.
        if (view.getParent() == this) {
            return;
        }
        // Drops the previously shown window's view.
        removeAllViews();
        // A view can have only one parent, so it must be detached first or addView throws.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
