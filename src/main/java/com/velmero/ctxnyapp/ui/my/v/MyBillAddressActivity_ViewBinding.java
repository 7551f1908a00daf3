/*
 * Finds the header and the refreshable list in the activity's view tree and assigns them to its
 * fields; unbind clears them again. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the layout is set. findRequiredViewAsType fails when an id is
 * missing or the view has the wrong type, and the field text it is given names the field in that
 * error.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyBillAddressActivity_ViewBinding implements Unbinder {
  private MyBillAddressActivity target;

  @UiThread
  public MyBillAddressActivity_ViewBinding(MyBillAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillAddressActivity_ViewBinding(MyBillAddressActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mAddressListRecyclerview = Utils.findRequiredViewAsType(source, R.id.address_list_recyclerview, "field 'mAddressListRecyclerview'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillAddressActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mAddressListRecyclerview = null;
  }
}
