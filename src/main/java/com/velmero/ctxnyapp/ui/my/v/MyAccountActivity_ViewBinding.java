/*
 * Binds the eight views of the account layout to MyAccountActivity's fields and nulls them again
 * on unbind. Every lookup is required: a missing id or a view of the wrong type fails while
 * binding, with the field name in the message. The one-argument constructor searches under the
 * activity window's decor view, so the content view must already be set.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    // target is kept so that unbind clears the fields of the same activity it bound.
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mIntBalanceTv = Utils.findRequiredViewAsType(source, R.id.int_balance_tv, "field 'mIntBalanceTv'", TextView.class);
    target.mPointBalanceTv = Utils.findRequiredViewAsType(source, R.id.point_balance_tv, "field 'mPointBalanceTv'", TextView.class);
    target.mRechargeTv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    target.mIcUserDetailImg = Utils.findRequiredViewAsType(source, R.id.ic_user_detail_img, "field 'mIcUserDetailImg'", ImageView.class);
    target.mUserAccountDetailRl = Utils.findRequiredViewAsType(source, R.id.user_account_detail_rl, "field 'mUserAccountDetailRl'", RelativeLayout.class);
    target.mIcUserFapiaoImg = Utils.findRequiredViewAsType(source, R.id.ic_user_fapiao_img, "field 'mIcUserFapiaoImg'", ImageView.class);
    target.mUserFapiaoRl = Utils.findRequiredViewAsType(source, R.id.user_fapiao_rl, "field 'mUserFapiaoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references its views, and any code that touches these
    // fields sees null.
    target.mHeadview = null;
    target.mIntBalanceTv = null;
    target.mPointBalanceTv = null;
    target.mRechargeTv = null;
    target.mIcUserDetailImg = null;
    target.mUserAccountDetailRl = null;
    target.mIcUserFapiaoImg = null;
    target.mUserFapiaoRl = null;
  }
}
