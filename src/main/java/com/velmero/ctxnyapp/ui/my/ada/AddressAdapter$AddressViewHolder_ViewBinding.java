/*
 * Connects the seven view fields of AddressAdapter.AddressViewHolder to the views of one inflated
 * row, and disconnects them through ButterKnife's Unbinder contract.
 */
package com.velmero.ctxnyapp.ui.my.ada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it. ButterKnife's required lookup
   * throws if an id is missing or the view has another type, so item_address must keep all seven
   * ids with these view types.
   */
  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.mAddressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'mAddressNameTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'mAddressDetailTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mDefaultImg = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mDefaultImg'", ImageView.class);
    target.mEditL = Utils.findRequiredViewAsType(source, R.id.edit_l, "field 'mEditL'", LinearLayout.class);
    target.mDeleteL = Utils.findRequiredViewAsType(source, R.id.delete_l, "field 'mDeleteL'", LinearLayout.class);
    target.mDefaultL = Utils.findRequiredViewAsType(source, R.id.default_l, "field 'mDefaultL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once. It clears the target reference first, so a second call finds null and
    // throws. It then nulls every field so the holder no longer references its views.
    AddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressNameTv = null;
    target.mAddressDetailTv = null;
    target.mPhoneTv = null;
    target.mDefaultImg = null;
    target.mEditL = null;
    target.mDeleteL = null;
    target.mDefaultL = null;
  }
}
