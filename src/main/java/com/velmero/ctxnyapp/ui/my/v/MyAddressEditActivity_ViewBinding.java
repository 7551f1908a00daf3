/*
 * ButterKnife binding for MyAddressEditActivity. The constructor looks up each bound id under the
 * source view and assigns it to the matching field, failing when a view is missing or has the
 * wrong type. For the three clickable ids it routes clicks to target.click through a
 * DebouncingOnClickListener and keeps each view in a field. unbind nulls every field and removes
 * those three listeners, and it can run only once per binding.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
  private MyAddressEditActivity target;

  private View view2131755276;

  private View view2131755283;

  private View view2131755284;

  @UiThread
  public MyAddressEditActivity_ViewBinding(MyAddressEditActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressEditActivity_ViewBinding(final MyAddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mHeadImgRl = Utils.findRequiredViewAsType(source, R.id.head_img_rl, "field 'mHeadImgRl'", RelativeLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ClearEditText.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mAddressArrowRightImg = Utils.findRequiredViewAsType(source, R.id.address_arrow_right_img, "field 'mAddressArrowRightImg'", ImageView.class);
    // findRequiredView then castView is used here because the same view is also needed for the
    // listener; the description string appears only in the error message.
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'mAddressRl' and method 'click'");
    target.mAddressRl = Utils.castView(view, R.id.address_rl, "field 'mAddressRl'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener later.
    view2131755276 = view;
    // The debouncing listener ignores rapid repeat clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'mDetailAddressEt'", ClearEditText.class);
    target.mDetailAddressArrowRightImg = Utils.findRequiredViewAsType(source, R.id.detail_address_arrow_right_img, "field 'mDetailAddressArrowRightImg'", ImageView.class);
    target.mDetailAddressRl = Utils.findRequiredViewAsType(source, R.id.detail_address_rl, "field 'mDetailAddressRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.set_default_img, "field 'mSetDefaultImg' and method 'click'");
    target.mSetDefaultImg = Utils.castView(view, R.id.set_default_img, "field 'mSetDefaultImg'", ImageView.class);
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mSetDefaultRl = Utils.findRequiredViewAsType(source, R.id.set_default_rl, "field 'mSetDefaultRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'click'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mNameAddressEv = Utils.findRequiredViewAsType(source, R.id.name_address_et, "field 'mNameAddressEv'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressEditActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadview = null;
    target.mHeadImgRl = null;
    target.mPhoneEt = null;
    target.mAddressTv = null;
    target.mAddressArrowRightImg = null;
    target.mAddressRl = null;
    target.mDetailAddressEt = null;
    target.mDetailAddressArrowRightImg = null;
    target.mDetailAddressRl = null;
    target.mSetDefaultImg = null;
    target.mSetDefaultRl = null;
    target.mSaveTv = null;
    target.mNameAddressEv = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
