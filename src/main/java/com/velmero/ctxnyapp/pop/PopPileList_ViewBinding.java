/*
 * Connects PopPileList's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.velmero.ctxnyapp.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class PopPileList_ViewBinding implements Unbinder {
  private PopPileList target;

  @UiThread
  public PopPileList_ViewBinding(PopPileList target, View source) {
    this.target = target;

    // Each lookup requires a view with the given id and type. A missing or mismatched view makes
    // ButterKnife throw, and the message names the field.
    target.mPileListRecyclerview = Utils.findRequiredViewAsType(source, R.id.pile_list_recyclerview, "field 'mPileListRecyclerview'", RecyclerView.class);
    target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'mCloseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopPileList target = this.target;
    // A second unbind fails here because the target was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPileListRecyclerview = null;
    target.mCloseImg = null;
  }
}
