/*
 * Binds ChargePayActivity's view fields to views looked up by id in a source view, and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that source, so the
 * content view must already be set. Every lookup is required: a missing id, or a view of the wrong
 * class for a typed lookup, throws at bind time with a message naming the field.
 */
package com.velmero.ctxnyapp.ui.charge.v;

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

public class ChargePayActivity_ViewBinding implements Unbinder {
  private ChargePayActivity target;

  @UiThread
  public ChargePayActivity_ViewBinding(ChargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargePayActivity_ViewBinding(ChargePayActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mTipPayImg = Utils.findRequiredViewAsType(source, R.id.tip_pay_img, "field 'mTipPayImg'", ImageView.class);
    // mBottomLineImg is a plain View field, so it uses the untyped lookup with no class check.
    target.mBottomLineImg = Utils.findRequiredView(source, R.id.bottom_line_img, "field 'mBottomLineImg'");
    target.mBalanceAlertTv = Utils.findRequiredViewAsType(source, R.id.balance_alert_tv, "field 'mBalanceAlertTv'", TextView.class);
    target.mIntBalanceTv = Utils.findRequiredViewAsType(source, R.id.int_balance_tv, "field 'mIntBalanceTv'", TextView.class);
    target.mPointBalanceTv = Utils.findRequiredViewAsType(source, R.id.point_balance_tv, "field 'mPointBalanceTv'", TextView.class);
    target.mBalanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'mBalanceRl'", RelativeLayout.class);
    target.mRechargeTv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    target.mPayChargeTv = Utils.findRequiredViewAsType(source, R.id.pay_charge_tv, "field 'mPayChargeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePayActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields twice. @CallSuper requires overriding classes to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mTipPayImg = null;
    target.mBottomLineImg = null;
    target.mBalanceAlertTv = null;
    target.mIntBalanceTv = null;
    target.mPointBalanceTv = null;
    target.mBalanceRl = null;
    target.mRechargeTv = null;
    target.mPayChargeTv = null;
  }
}
