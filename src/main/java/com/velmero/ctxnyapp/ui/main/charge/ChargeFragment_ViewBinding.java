/*
 * Points ChargeFragment's three view fields at views in the inflated layout and sets them back to
 * null on unbind.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class ChargeFragment_ViewBinding implements Unbinder {
  private ChargeFragment target;

  @UiThread
  public ChargeFragment_ViewBinding(ChargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and it names the field in the message.
    target.mScanCodeL = Utils.findRequiredViewAsType(source, R.id.scan_code_l, "field 'mScanCodeL'", LinearLayout.class);
    target.mInputScanCodeL = Utils.findRequiredViewAsType(source, R.id.input_scan_code_l, "field 'mInputScanCodeL'", LinearLayout.class);
    target.mChargeViewpager = Utils.findRequiredViewAsType(source, R.id.charge_viewpager, "field 'mChargeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanCodeL = null;
    target.mInputScanCodeL = null;
    target.mChargeViewpager = null;
  }
}
