/*
 * Connects the four text fields of BillAddressAdapter.AddressViewHolder to one row's views for
 * ButterKnife, and clears them on unbind.
 */
package com.velmero.ctxnyapp.ui.my.ada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class BillAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private BillAddressAdapter.AddressViewHolder target;

  @UiThread
  public BillAddressAdapter$AddressViewHolder_ViewBinding(BillAddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so item_bill_address must keep
    // these ids, including defalut_tv spelled exactly as written.
    target.mAddressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'mAddressNameTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'mAddressDetailTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.defalut_tv, "field 'mDefaultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    BillAddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressNameTv = null;
    target.mAddressDetailTv = null;
    target.mPhoneTv = null;
    target.mDefaultTv = null;
  }
}
