/*
 * Shows a fixed list of views as pages in a ViewPager, using each view itself as the page key.
 */
package com.velmero.ctxnyapp.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages the given views, one view per page.
 */
public class FocusImgPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is kept as is; the adapter does not track changes to it.
     */
    private List<View> mViews;

    public FocusImgPagerAdapter(Context context, List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list shows zero pages instead of throwing.
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The view must have no parent here, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each view is detached when its page is dropped, so it can be added again later.
        container.removeView((View) object);
    }
}
