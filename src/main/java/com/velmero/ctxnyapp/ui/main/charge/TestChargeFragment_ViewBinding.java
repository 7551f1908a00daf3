/*
 * Uses Butter Knife to attach the two entry layouts and the recycler from the charge layout to the
 * fragment's fields when it is built, and to null those fields again on unbind.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class TestChargeFragment_ViewBinding implements Unbinder {
  private TestChargeFragment target;

  @UiThread
  public TestChargeFragment_ViewBinding(TestChargeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mScanCodeL = Utils.findRequiredViewAsType(source, R.id.scan_code_l, "field 'mScanCodeL'", LinearLayout.class);
    target.mInputScanCodeL = Utils.findRequiredViewAsType(source, R.id.input_scan_code_l, "field 'mInputScanCodeL'", LinearLayout.class);
    target.mChargeRecycler = Utils.findRequiredViewAsType(source, R.id.charge_recycler, "field 'mChargeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestChargeFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanCodeL = null;
    target.mInputScanCodeL = null;
    target.mChargeRecycler = null;
  }
}
