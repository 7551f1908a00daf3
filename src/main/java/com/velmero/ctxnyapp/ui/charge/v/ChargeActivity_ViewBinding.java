/*
 * Butter Knife binding for ChargeActivity. The constructor finds the two entry layouts and the
 * pager by id under the source view and stores them in the activity's @BindView fields. A missing
 * view, or one of the wrong type, makes the lookup throw. unbind nulls those fields and may run
 * only once.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    target.mScanCodeL = Utils.findRequiredViewAsType(source, R.id.scan_code_l, "field 'mScanCodeL'", LinearLayout.class);
    target.mInputScanCodeL = Utils.findRequiredViewAsType(source, R.id.input_scan_code_l, "field 'mInputScanCodeL'", LinearLayout.class);
    target.mChargeViewpager = Utils.findRequiredViewAsType(source, R.id.charge_viewpager, "field 'mChargeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws and the binding
    // stops referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanCodeL = null;
    target.mInputScanCodeL = null;
    target.mChargeViewpager = null;
  }
}
