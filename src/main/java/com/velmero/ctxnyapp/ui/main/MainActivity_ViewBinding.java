/*
 * Looks up MainActivity's three tab radio buttons and their radio group under the decor view or a
 * given root, stores them in the activity's fields and nulls those fields again on unbind. No
 * listeners are set here.
 */
package com.velmero.ctxnyapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

/**
 * Binds MainActivity's tab buttons and their group.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so that a second call throws IllegalStateException.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The content view must already be set, because every lookup below is required and throws if
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFrameRbIndex = Utils.findRequiredViewAsType(source, R.id.frame_rb_index, "field 'mFrameRbIndex'", RadioButton.class);
    target.mFrameRbCharge = Utils.findRequiredViewAsType(source, R.id.frame_rb_charge, "field 'mFrameRbCharge'", RadioButton.class);
    target.mFrameRbMy = Utils.findRequiredViewAsType(source, R.id.frame_rb_my, "field 'mFrameRbMy'", RadioButton.class);
    target.mFrameRgMenu = Utils.findRequiredViewAsType(source, R.id.frame_rg_menu, "field 'mFrameRgMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeat unbind fail at the check above.
    this.target = null;

    target.mFrameRbIndex = null;
    target.mFrameRbCharge = null;
    target.mFrameRbMy = null;
    target.mFrameRgMenu = null;
  }
}
