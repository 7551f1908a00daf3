/*
 * Binds ActRefund's three layout views to its fields by id and clears them again on unbind. Every
 * lookup is required: a missing id or a view of another type fails at bind time, with the field
 * name in the message.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class ActRefund_ViewBinding implements Unbinder {
  private ActRefund target;

  @UiThread
  public ActRefund_ViewBinding(ActRefund target) {
    // Searches under the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRefund_ViewBinding(ActRefund target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mBalanceDetailRcy = Utils.findRequiredViewAsType(source, R.id.balanceDetailRcy, "field 'mBalanceDetailRcy'", RecyclerView.class);
    target.mNdataL = Utils.findRequiredViewAsType(source, R.id.ndata_l, "field 'mNdataL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRefund target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mBalanceDetailRcy = null;
    target.mNdataL = null;
  }
}
