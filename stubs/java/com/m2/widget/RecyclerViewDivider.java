// Stand-in for the maker's unpublished base library (com.m2.widget.RecyclerViewDivider): a drawable line under each row.
package com.m2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mHeight;

    public RecyclerViewDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mHeight = mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || mHeight == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(child.getLeft(), top, child.getRight(), top + mHeight);
            mDivider.draw(c);
        }
    }
}
