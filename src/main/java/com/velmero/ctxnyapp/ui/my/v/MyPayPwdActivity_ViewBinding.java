/*
 * Connects the activity's view fields to the views in its layout, and clears them again on unbind.
 * The one-argument constructor looks the views up under the window's decor view. Each lookup by id
 * throws, naming the field, if the view is missing or of the wrong type, so the layout has to
 * contain all ten ids. unbind nulls the target and every bound field, and a second call throws
 * IllegalStateException.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyPayPwdActivity_ViewBinding implements Unbinder {
  private MyPayPwdActivity target;

  @UiThread
  public MyPayPwdActivity_ViewBinding(MyPayPwdActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayPwdActivity_ViewBinding(MyPayPwdActivity target, View source) {
    this.target = target;

    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mPwdPayCk = Utils.findRequiredViewAsType(source, R.id.pwd_pay_ck, "field 'mPwdPayCk'", ImageView.class);
    target.mResetPwdRl = Utils.findRequiredViewAsType(source, R.id.reset_pwd_rl, "field 'mResetPwdRl'", RelativeLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ClearEditText.class);
    target.mPhonevertifyEt = Utils.findRequiredViewAsType(source, R.id.phonevertify_et, "field 'mPhonevertifyEt'", ClearEditText.class);
    target.mGetvertifyTv = Utils.findRequiredViewAsType(source, R.id.getvertify_tv, "field 'mGetvertifyTv'", TextView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", ClearEditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'mConfirmPwdEt'", ClearEditText.class);
    target.mVertifyPwdL = Utils.findRequiredViewAsType(source, R.id.vertify_pwd_l, "field 'mVertifyPwdL'", LinearLayout.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    // Dropping these references lets the activity's views be released after unbind; the activity
    // must not touch them afterwards.
    target.mHeadview = null;
    target.mPwdPayCk = null;
    target.mResetPwdRl = null;
    target.mPhoneEt = null;
    target.mPhonevertifyEt = null;
    target.mGetvertifyTv = null;
    target.mPwdEt = null;
    target.mConfirmPwdEt = null;
    target.mVertifyPwdL = null;
    target.mSaveTv = null;
  }
}
