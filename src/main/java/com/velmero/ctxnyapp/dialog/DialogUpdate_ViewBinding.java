/*
 * Binds nine views of a DialogUpdate's layout to that dialog's fields by resource id, and clears
 * those fields again on unbind. The fields are assigned directly, so DialogUpdate must expose them
 * with at least package access. One binding serves one target, and unbind may be called only once.
 */
package com.velmero.ctxnyapp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class DialogUpdate_ViewBinding implements Unbinder {
  private DialogUpdate target;

  @UiThread
  public DialogUpdate_ViewBinding(DialogUpdate target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogUpdate_ViewBinding(DialogUpdate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so layout and field types must agree.
    target.mUmengUpdateWifiIndicator = Utils.findRequiredViewAsType(source, R.id.umeng_update_wifi_indicator, "field 'mUmengUpdateWifiIndicator'", ImageView.class);
    target.mUmengUpdateIdClose = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_close, "field 'mUmengUpdateIdClose'", Button.class);
    target.mUmengUpdateContent = Utils.findRequiredViewAsType(source, R.id.umeng_update_content, "field 'mUmengUpdateContent'", TextView.class);
    target.mUmengUpdateIdCheck = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_check, "field 'mUmengUpdateIdCheck'", CheckBox.class);
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoad'", ProgressBar.class);
    target.mUmengUpdateIdOk = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_ok, "field 'mUmengUpdateIdOk'", Button.class);
    target.mUmengUpdateIdCancel = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_cancel, "field 'mUmengUpdateIdCancel'", Button.class);
    target.mUmengUpdateIdIgnore = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_ignore, "field 'mUmengUpdateIdIgnore'", Button.class);
    target.mUmengUpdateFrame = Utils.findRequiredViewAsType(source, R.id.umeng_update_frame, "field 'mUmengUpdateFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpdate target = this.target;
    // The target is cleared before the fields, so a second unbind fails fast; nulling each field
    // lets the views be released with the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUmengUpdateWifiIndicator = null;
    target.mUmengUpdateIdClose = null;
    target.mUmengUpdateContent = null;
    target.mUmengUpdateIdCheck = null;
    target.mPbLoad = null;
    target.mUmengUpdateIdOk = null;
    target.mUmengUpdateIdCancel = null;
    target.mUmengUpdateIdIgnore = null;
    target.mUmengUpdateFrame = null;
  }
}
