/*
 * Binds MyAddressActivity's header view and its pull-to-load address list from the window's decor
 * view, and nulls both fields on unbind, which may run only once.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds MyAddressActivity's header and address list.
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // The layout must already be set: both lookups are required and throw IllegalStateException
    // when an id is missing or the view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mAddressListRecyclerview = Utils.findRequiredViewAsType(source, R.id.address_list_recyclerview, "field 'mAddressListRecyclerview'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeat unbind throws at the check above.
    this.target = null;

    target.mHeadview = null;
    target.mAddressListRecyclerview = null;
  }
}
