/*
 * Connects PopTip's cancel image and title text to views found by id in its layout, and clears
 * both fields on unbind.
 */
package com.velmero.ctxnyapp.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class PopTip_ViewBinding implements Unbinder {
  private PopTip target;

  @UiThread
  public PopTip_ViewBinding(PopTip target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the right view type; otherwise ButterKnife throws,
    // naming the field in the message.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'mBtnCancel'", ImageView.class);
    target.pay_title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'pay_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTip target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.pay_title = null;
  }
}
