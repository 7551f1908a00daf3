/*
 * Binds a SearchFragment's history chip layout and station RecyclerView under a root view the
 * caller passes in, and routes clicks on tv_clear to onClearClick. unbind clears the two fields
 * and removes the listener, and it may run only once.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.velmero.ctxnyapp.R;

/**
 * Binds SearchFragment's history chips and station list; tv_clear has no field and only calls
 * onClearClick().
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The only reference kept to tv_clear, so that unbind can remove its listener.
   */
  private View tvClearView;

  /**
   * A fragment has no window of its own, so the caller passes its inflated root as source.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.mFltHistory = Utils.findRequiredViewAsType(source, R.id.flt_history, "field 'mFltHistory'", MultiLineChooseLayout.class);
    target.mPileListRecyclerview = Utils.findRequiredViewAsType(source, R.id.pile_list_recyclerview, "field 'mPileListRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClearClick'");
    tvClearView = view;
    // Drops quick repeat clicks until the listener's posted re-enable runs, so a double tap calls
    // onClearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFltHistory = null;
    target.mPileListRecyclerview = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
