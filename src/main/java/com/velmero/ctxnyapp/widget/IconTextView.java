/*
 * Replaces the typeface of a TextView with the iconfont.ttf asset, skipping the load in the layout
 * editor preview, where isInEditMode is true.
 */
package com.velmero.ctxnyapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconTextView extends TextView {

	public IconTextView(final Context ctx, final AttributeSet attrs) {
		super(ctx, attrs);

		if (!isInEditMode()) {
			final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "iconfont.ttf");
			setTypeface(tf);
		}
	}
}
