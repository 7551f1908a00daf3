/*
 * Binds the account detail layout's header view, balance list and no-data layout into the
 * activity's fields by id, and clears them again on unbind. Once unbind has run, this binding
 * cannot be used again.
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

public class MyAccountDetailActivity_ViewBinding implements Unbinder {
  private MyAccountDetailActivity target;

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target) {
    // The window's decor view is used as the search root, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the quoted
    // field name is used in that error.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mBalanceDetailRcy = Utils.findRequiredViewAsType(source, R.id.balanceDetailRcy, "field 'mBalanceDetailRcy'", RecyclerView.class);
    target.mNdataL = Utils.findRequiredViewAsType(source, R.id.ndata_l, "field 'mNdataL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountDetailActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mBalanceDetailRcy = null;
    target.mNdataL = null;
  }
}
