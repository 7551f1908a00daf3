/*
 * Binds FrameActivity's five view fields by id, either from the window's decor view or from a
 * given root, and clears them again. Each lookup uses findRequiredViewAsType, which fails when the
 * view is absent or of another type. unbind nulls every field and is allowed only once.
 */
package com.velmero.ctxnyapp.ui.common.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.tab.AMLayout;

public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  @UiThread
  public FrameActivity_ViewBinding(FrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrameActivity_ViewBinding(FrameActivity target, View source) {
    this.target = target;

    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", AMLayout.class);
    target.mFrameRbIndex = Utils.findRequiredViewAsType(source, R.id.frame_rb_index, "field 'mFrameRbIndex'", RadioButton.class);
    target.mFrameRbCharge = Utils.findRequiredViewAsType(source, R.id.frame_rb_charge, "field 'mFrameRbCharge'", RadioButton.class);
    target.mFrameRbMy = Utils.findRequiredViewAsType(source, R.id.frame_rb_my, "field 'mFrameRbMy'", RadioButton.class);
    target.mFrameRgMenu = Utils.findRequiredViewAsType(source, R.id.frame_rg_menu, "field 'mFrameRgMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameContent = null;
    target.mFrameRbIndex = null;
    target.mFrameRbCharge = null;
    target.mFrameRbMy = null;
    target.mFrameRgMenu = null;
  }
}
