// Stand-in for multilinechooselib's MultiLineChooseLayout: wrapping chips with single or multi choice.
package com.ihidea.multilinechooselib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * app:item_multiChooseable (default true) picks multi choice; otherwise a tap selects one chip
 * and clears the others. A tap updates the selection first, then calls the listener.
 */
public class MultiLineChooseLayout extends ViewGroup {
    private static final int COLOR_SELECTED = Color.parseColor("#1565C0");
    private static final int COLOR_NORMAL = Color.parseColor("#757575");

    private final boolean mMultiChooseable;
    private final int mSpacing;
    private final List<TextView> mChips = new ArrayList<>();
    private onItemClickListener mOnItemClickListener;

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiLineChooseLayout);
        mMultiChooseable = a.getBoolean(R.styleable.MultiLineChooseLayout_item_multiChooseable, true);
        a.recycle();
        mSpacing = dp(8);
    }

    public void setList(String... items) {
        setList(Arrays.asList(items));
    }

    public void setList(List<String> items) {
        removeAllViews();
        mChips.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView chip = new TextView(getContext());
            chip.setText(items.get(i));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMultiChooseable) {
                        setChecked(position, !isSelected(position));
                    } else {
                        setIndexItemSelected(position);
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, mChips.get(position).getText().toString());
                    }
                }
            });
            mChips.add(chip);
            addView(chip);
            setChecked(i, false);
        }
    }

    public void setIndexItemSelected(int index) {
        if (index < 0 || index >= mChips.size()) {
            return;
        }
        if (!mMultiChooseable) {
            cancelAllSelectedItems();
        }
        setChecked(index, true);
    }

    public void cancelSelectedIndex(int index) {
        if (index >= 0 && index < mChips.size()) {
            setChecked(index, false);
        }
    }

    public void cancelAllSelectedItems() {
        for (int i = 0; i < mChips.size(); i++) {
            setChecked(i, false);
        }
    }

    public boolean isSelected(int index) {
        return index >= 0 && index < mChips.size() && mChips.get(index).isSelected();
    }

    /**
     * The (first) selected index, -1 for none.
     */
    public int getSelectedIndex() {
        List<Integer> selected = getAllItemSelectedIndex();
        return selected.isEmpty() ? -1 : selected.get(0);
    }

    public List<Integer> getAllItemSelectedIndex() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < mChips.size(); i++) {
            if (mChips.get(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    public List<String> getAllItemSelectedTextWithListArray() {
        List<String> texts = new ArrayList<>();
        for (int i : getAllItemSelectedIndex()) {
            texts.add(mChips.get(i).getText().toString());
        }
        return texts;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setChecked(int index, boolean checked) {
        TextView chip = mChips.get(index);
        chip.setSelected(checked);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setStroke(dp(1), checked ? COLOR_SELECTED : COLOR_NORMAL);
        background.setColor(checked ? COLOR_SELECTED : Color.WHITE);
        chip.setBackground(background);
        chip.setTextColor(checked ? Color.WHITE : COLOR_NORMAL);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(innerWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > innerWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpacing;
            width = Math.max(width, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > innerRight) {
                y += lineHeight + mSpacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, String text);
    }
}
