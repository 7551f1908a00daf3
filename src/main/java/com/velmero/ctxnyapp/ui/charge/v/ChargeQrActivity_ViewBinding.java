/*
 * Connects ChargeQrActivity's widgets to its fields and sends their clicks and editor actions to
 * the activity, then undoes all of this in unbind. The constructor looks up each required id in
 * the root view and checks that it has the expected widget type. Every view that gets a listener
 * is also kept in a private field, so unbind can detach that listener later. The one-argument
 * constructor uses the window's decor view as the root. unbind works once: it clears target, so a
 * second call throws.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class ChargeQrActivity_ViewBinding implements Unbinder {
  private ChargeQrActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners that the constructor attached.
   */
  private View viewChbScanLight;

  private View viewEditCode;

  private View viewTvSwitchScanSmall;

  private View viewChbScanLightSmall;

  private View viewBtnSubmit;

  private View viewLeftHeadImg;

  private View viewTvOperation;

  @UiThread
  public ChargeQrActivity_ViewBinding(ChargeQrActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeQrActivity_ViewBinding(final ChargeQrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mSurfaceView'", SurfaceView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.rlCaptureCrop = Utils.findRequiredViewAsType(source, R.id.rl_capture_crop, "field 'rlCaptureCrop'", RelativeLayout.class);
    // The lookup and the cast are separate steps so the raw view can be kept for unbind and given
    // a listener; the description covers both the field and the handler.
    view = Utils.findRequiredView(source, R.id.chb_scan_light, "field 'chbScanLight' and method 'onViewClick'");
    target.chbScanLight = Utils.castView(view, R.id.chb_scan_light, "field 'chbScanLight'", CheckBox.class);
    viewChbScanLight = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onViewClick, so the activity has to tell them
        // apart by view id.
        target.onViewClick(p0);
      }
    });
    // edit_code gets both a click handler and an editor-action handler; the TextView cast below is
    // valid because EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'editCode', method 'onViewClick', and method 'onEditorAction'");
    target.editCode = Utils.castView(view, R.id.edit_code, "field 'editCode'", EditText.class);
    viewEditCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean goes back to the framework as whether the IME action was
        // consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.tvChargeScanTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_scan_tip, "field 'tvChargeScanTip'", TextView.class);
    target.rlSmall = Utils.findRequiredViewAsType(source, R.id.rl_small, "field 'rlSmall'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_scan_small, "field 'tvSwitchScanSmall' and method 'onViewClick'");
    target.tvSwitchScanSmall = Utils.castView(view, R.id.tv_switch_scan_small, "field 'tvSwitchScanSmall'", TextView.class);
    viewTvSwitchScanSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_scan_light_small, "field 'chbScanLightSmall' and method 'onViewClick'");
    target.chbScanLightSmall = Utils.castView(view, R.id.chb_scan_light_small, "field 'chbScanLightSmall'", CheckBox.class);
    viewChbScanLightSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftHeadImg, "field 'mLeftHeadImg' and method 'onViewClick'");
    target.mLeftHeadImg = Utils.castView(view, R.id.leftHeadImg, "field 'mLeftHeadImg'", ImageButton.class);
    viewLeftHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleHead = Utils.findRequiredViewAsType(source, R.id.titleHead, "field 'mTitleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onViewClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", ImageButton.class);
    viewTvOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'mViewTop'", LinearLayout.class);
    target.mLlEdtCode = Utils.findRequiredViewAsType(source, R.id.ll_edt_code, "field 'mLlEdtCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it makes unbind one-shot: any later call finds null and
    // throws IllegalStateException.
    ChargeQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps them from holding views after the bindings are cleared.
    target.captureContainter = null;
    target.rl_title = null;
    target.mSurfaceView = null;
    target.imgView = null;
    target.captureScanLine = null;
    target.rlCaptureCrop = null;
    target.chbScanLight = null;
    target.editCode = null;
    target.tvChargeScanTip = null;
    target.rlSmall = null;
    target.tvSwitchScanSmall = null;
    target.chbScanLightSmall = null;
    target.btnSubmit = null;
    target.mLeftHeadImg = null;
    target.mTitleHead = null;
    target.mTvOperation = null;
    target.mViewTop = null;
    target.mLlEdtCode = null;

    // Detaching listeners stops the views from holding anonymous listeners that reference the
    // activity; each view field is nulled right after its listeners are removed.
    viewChbScanLight.setOnClickListener(null);
    viewChbScanLight = null;
    // edit_code has two listeners, so both the click and the editor-action listener are cleared.
    viewEditCode.setOnClickListener(null);
    ((TextView) viewEditCode).setOnEditorActionListener(null);
    viewEditCode = null;
    viewTvSwitchScanSmall.setOnClickListener(null);
    viewTvSwitchScanSmall = null;
    viewChbScanLightSmall.setOnClickListener(null);
    viewChbScanLightSmall = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLeftHeadImg.setOnClickListener(null);
    viewLeftHeadImg = null;
    viewTvOperation.setOnClickListener(null);
    viewTvOperation = null;
  }
}
