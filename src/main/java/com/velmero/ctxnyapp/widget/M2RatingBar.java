/*
 * Builds five image stars in a horizontal row. Each star's click shows the new count through
 * setStar and then tells the listener. setStar only updates the images and never calls the
 * listener, so setting a rating from code causes no callback.
 */
package com.velmero.ctxnyapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. Tapping star n lights stars 1..n and reports n to the listener; setStar
 * only changes what is shown.
 */
public class M2RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    /**
     * May be null, in which case clicks only change the display.
     */
    private OnRatingChangeListener mOnRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(int ratingCount);
    }

    public M2RatingBar(Context context) {
        this(context, null);
    }

    public M2RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final copy for the click handler: the star at index i reports i + 1.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The display changes before the listener runs, so the listener sees the new
                    // state.
                    setStar(rating);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // All stars start unlit.
        setStar(0f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Lights the stars below the given count, e.g. 3.5 lights four.
     */
    public void setStar(float starCount) {
        // Assumes the first five children are the stars added in the constructor. A count of 0 or
        // less lights none, and 5 or more lights all.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starCount
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
