/*
 * Binds and clears the four @BindView fields of PopPayPassword for ButterKnife.bind(this,
 * contentview) in that class. Each lookup requires the id to exist with the declared view type, or
 * it throws.
 */
package com.velmero.ctxnyapp.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class PopPayPassword_ViewBinding implements Unbinder {
  private PopPayPassword target;

  @UiThread
  public PopPayPassword_ViewBinding(PopPayPassword target, View source) {
    this.target = target;

    target.mEdtRechargeNum = Utils.findRequiredViewAsType(source, R.id.edt_recharge_num, "field 'mEdtRechargeNum'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'mBtnCancel'", ImageView.class);
    target.pay_title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'pay_title'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopPayPassword target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the popup object stops holding the inflated views.
    target.mEdtRechargeNum = null;
    target.mBtnCancel = null;
    target.pay_title = null;
    target.mBtnCommit = null;
  }
}
