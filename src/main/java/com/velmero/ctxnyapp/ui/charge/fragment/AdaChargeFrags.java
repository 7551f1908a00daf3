/*
 * Feeds a ViewPager from a fragment list supplied by the caller; setList swaps in a new list and
 * asks the pager to refresh.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdaChargeFrags extends FragmentStatePagerAdapter {

    List<Fragment> mFragCharges = new ArrayList<>();

    public AdaChargeFrags(FragmentManager fm, List<Fragment> fragCharges) {
        super(fm);
        // Keeps the caller's list by reference, so the caller's later changes to it show up on the
        // next refresh.
        this.mFragCharges = fragCharges;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragCharges.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every fragment is reported as gone, so notifyDataSetChanged rebuilds all pages from the
        // current list instead of keeping old ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragCharges.size();
    }

    public void setList(List<Fragment> fragCharges) {
        this.mFragCharges = fragCharges;
        notifyDataSetChanged();
    }
}
