/*
 * Base for screens that host child activities as tabs. onCreate sets the layout, binds the views,
 * registers with EventBus if asked, and then calls initData. In initData the subclass must call
 * setContentLayout before adding children; otherwise setCurrent returns early and the first tab is
 * never shown. Each tab's intent and title are kept under an int key.
 */
package com.velmero.ctxnyapp.widget.tab;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab host built on child activities: each tab key maps to an intent, and the current tab's
 * window is shown in the AMLayout. The first tab added is shown at start.
 */
public abstract class BaseActivityGroup extends ActivityGroup {
    private AMLayout mContentLayout;
    /**
     * Tab key to the intent that starts that tab's child activity.
     */
    private SparseArray<Intent> mChildren = new SparseArray<>();
    /**
     * Tab key to the id used for the child activity, so two tabs with the same title share one id.
     */
    private SparseArray<String> mTitles = new SparseArray<>();
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times.
     */
    protected boolean isEventBusUsed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound before initData, so subclasses can use the bound views there.
        mUnbinder = ButterKnife.bind(this);
        if (isEventBusUsed()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    protected void setContentLayout(AMLayout layout) {
        mContentLayout = layout;
    }

    protected void addChild(int key, String title, Intent intent) {
        mChildren.put(key, intent);
        mTitles.put(key, title);
        // Size 1 means this is the first key. Putting the same key again keeps the size, so it
        // does not switch tabs.
        if (mChildren.size() == 1) {
            setCurrent(key);
        }
    }

    protected void setCurrent(int key) {
        Intent intent = mChildren.get(key);
        // Unknown keys, and calls before setContentLayout, do nothing.
        if (intent == null || mContentLayout == null) {
            return;
        }
        // Starts the child activity under its title id and shows that activity's window root view.
        Window window = getLocalActivityManager().startActivity(mTitles.get(key), intent);
        mContentLayout.showView(window.getDecorView());
    }

    @Override
    protected void onDestroy() {
        if (isEventBusUsed()) {
            EventBus.getDefault().unregister(this);
        }
        // Released before super.onDestroy.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
