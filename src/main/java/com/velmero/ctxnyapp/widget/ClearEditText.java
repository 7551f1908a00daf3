/*
 * An EditText that shows a clear icon on the right only while it has focus and text. Focus and
 * text changes both call updateClearIcon. The icon is kept in a field, so it can be removed and
 * put back without losing it. A tap released over the icon's area empties the field, which in turn
 * hides the icon.
 */
package com.velmero.ctxnyapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon on the right, shown while focused and non-empty; tapping the icon
 * empties the field. A right drawable set in the layout is used as the icon.
 */
public class ClearEditText extends EditText {
    /**
     * Kept even while hidden, so updateClearIcon can put it back.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right-hand compound drawable.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) getTextSize();
            // setCompoundDrawables uses the drawable's existing bounds, so without this the
            // default icon would have no size. Here it is a square as wide as the text size.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // A new field has no focus, so this first call hides the icon.
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean visible = isFocused() && length() > 0;
        // The other three compound drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs when the icon clears the text, which hides the icon.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon lies between the right total padding and the plain right padding. With width
        // 300, total padding 50 and padding 10, releases where 250 < x < 290 clear. The null check
        // makes hits count only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        // The event still goes to EditText, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }
}
