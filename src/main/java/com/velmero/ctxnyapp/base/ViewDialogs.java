/*
 * Counts loading requests so the single DialogLoading closes only when the last one ends, and
 * replaces the error tip on each new error. dismissAll is meant for view teardown, closing both.
 */
package com.velmero.ctxnyapp.base;

import android.app.Activity;

import com.m2.exc.BaseException;
import com.velmero.ctxnyapp.dialog.DialogLoading;
import com.velmero.ctxnyapp.dialog.DialogTip;

/**
 * The BaseView dialogs shared by BaseActivity, BaseQrActivity and BaseFragment: one loading dialog
 * that stays up while any request is running, and one error tip at a time.
 */
final class ViewDialogs {
    private final Activity mActivity;
    private DialogLoading mLoading;
    private DialogTip mTip;
    private int mLoadingCount;

    ViewDialogs(Activity activity) {
        mActivity = activity;
    }

    void showProgress() {
        // Counted even while finishing, so later hideProgress calls still balance. Example: two
        // showProgress calls make 2; the first hideProgress leaves 1 and the dialog up, and the
        // second reaches 0 and dismisses it.
        mLoadingCount++;
        if (mActivity.isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new DialogLoading(mActivity);
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * One request is done; the dialog closes once no other request is still loading.
     */
    void hideProgress() {
        // Never goes below zero; at zero the dialog is dismissed anyway.
        if (mLoadingCount > 0) {
            mLoadingCount--;
        }
        if (mLoadingCount == 0) {
            hideProgressAll();
        }
    }

    void hideProgressAll() {
        // Resets the count, so requests still running no longer hold the dialog open.
        mLoadingCount = 0;
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    void showError(BaseException e) {
        // The previous tip is closed first, so at most one is showing.
        clearDialog();
        // No new tip is shown over a finishing activity.
        if (mActivity.isFinishing()) {
            return;
        }
        mTip = new DialogTip(mActivity, e);
        mTip.show();
    }

    void clearDialog() {
        if (mTip != null && mTip.isShowing()) {
            mTip.dismiss();
        }
        mTip = null;
    }

    void dismissAll() {
        hideProgressAll();
        clearDialog();
    }
}
