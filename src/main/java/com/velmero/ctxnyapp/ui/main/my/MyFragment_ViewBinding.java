/*
 * Binds MyFragment's annotated view fields to the views in an inflated layout and sends taps on
 * ten views to the fragment's click method. The constructor looks up each view by id, assigns the
 * typed field, and keeps the clickable views so their listeners can be removed later. unbind
 * reverses this: it nulls the fragment's fields, detaches every listener and drops its own
 * references. It must be called once, after the constructor, and a second call throws.
 */
package com.velmero.ctxnyapp.ui.main.my;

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
import com.velmero.ctxnyapp.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private MyFragment target;

  /**
   * The clickable views are kept here, separate from the fragment's fields, because unbind nulls
   * those fields before detaching listeners, and service_img has no field at all.
   */
  private View userInfoRlView;

  private View useAccountRlView;

  private View useRecordRlView;

  private View userPasswordRlView;

  private View userAddressRlView;

  private View userHelpRlView;

  private View userMessageRlView;

  private View userSettingRlView;

  private View loginOutTvView;

  private View serviceImgView;

  /**
   * Each lookup throws when the id is missing from source or the view has the wrong type. The
   * quoted text, such as field 'mHeadImg', names the member in that error.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mUserAccountTv = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'mUserAccountTv'", TextView.class);
    // Clickable rows are looked up once and then cast, so one view object feeds the typed field,
    // the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'mUserInfoRl' and method 'click'");
    target.mUserInfoRl = Utils.castView(view, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
    userInfoRlView = view;
    // ButterKnife's debouncing listener forwards the tapped view itself, so click can switch on
    // its id. The anonymous class captures target, which ties the view to the fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Icon views are bound to fields only and get no click listener.
    target.mUseAccountImg = Utils.findRequiredViewAsType(source, R.id.use_account_img, "field 'mUseAccountImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_account_rl, "field 'mUseAccountRl' and method 'click'");
    target.mUseAccountRl = Utils.castView(view, R.id.use_account_rl, "field 'mUseAccountRl'", RelativeLayout.class);
    useAccountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mUseRecordImg = Utils.findRequiredViewAsType(source, R.id.use_record_img, "field 'mUseRecordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_record_rl, "field 'mUseRecordRl' and method 'click'");
    target.mUseRecordRl = Utils.castView(view, R.id.use_record_rl, "field 'mUseRecordRl'", RelativeLayout.class);
    useRecordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserPasswordImg = Utils.findRequiredViewAsType(source, R.id.ic_user_password_img, "field 'mIcUserPasswordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_password_rl, "field 'mUserPasswordRl' and method 'click'");
    target.mUserPasswordRl = Utils.castView(view, R.id.user_password_rl, "field 'mUserPasswordRl'", RelativeLayout.class);
    userPasswordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserAddressImg = Utils.findRequiredViewAsType(source, R.id.ic_user_address_img, "field 'mIcUserAddressImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_address_rl, "field 'mUserAddressRl' and method 'click'");
    target.mUserAddressRl = Utils.castView(view, R.id.user_address_rl, "field 'mUserAddressRl'", RelativeLayout.class);
    userAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserHelpImg = Utils.findRequiredViewAsType(source, R.id.ic_user_help_img, "field 'mIcUserHelpImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_help_rl, "field 'mUserHelpRl' and method 'click'");
    target.mUserHelpRl = Utils.castView(view, R.id.user_help_rl, "field 'mUserHelpRl'", RelativeLayout.class);
    userHelpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserMessageImg = Utils.findRequiredViewAsType(source, R.id.ic_user_message_img, "field 'mIcUserMessageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_message_rl, "field 'mUserMessageRl' and method 'click'");
    target.mUserMessageRl = Utils.castView(view, R.id.user_message_rl, "field 'mUserMessageRl'", RelativeLayout.class);
    userMessageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserSettingImg = Utils.findRequiredViewAsType(source, R.id.ic_user_setting_img, "field 'mIcUserSettingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_setting_rl, "field 'mUserSettingRl' and method 'click'");
    target.mUserSettingRl = Utils.castView(view, R.id.user_setting_rl, "field 'mUserSettingRl'", RelativeLayout.class);
    userSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'mLoginOutTv' and method 'click'");
    // This one is cast to TextView, matching the type of mLoginOutTv.
    target.mLoginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'mLoginOutTv'", TextView.class);
    loginOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // service_img is bound only for its click: no fragment field receives it, so this stored
    // reference is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.service_img, "method 'click'");
    serviceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if bindings were already cleared. Subclasses that override it
   * must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so a repeat call fails at the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.mHeadImg = null;
    target.mUserAccountTv = null;
    target.mUserInfoRl = null;
    target.mUseAccountImg = null;
    target.mUseAccountRl = null;
    target.mUseRecordImg = null;
    target.mUseRecordRl = null;
    target.mIcUserPasswordImg = null;
    target.mUserPasswordRl = null;
    target.mIcUserAddressImg = null;
    target.mUserAddressRl = null;
    target.mIcUserHelpImg = null;
    target.mUserHelpRl = null;
    target.mIcUserMessageImg = null;
    target.mUserMessageRl = null;
    target.mIcUserSettingImg = null;
    target.mUserSettingRl = null;
    target.mLoginOutTv = null;

    // Removing each listener drops the reference from the view back to the fragment; the stored
    // view is then released as well.
    userInfoRlView.setOnClickListener(null);
    userInfoRlView = null;
    useAccountRlView.setOnClickListener(null);
    useAccountRlView = null;
    useRecordRlView.setOnClickListener(null);
    useRecordRlView = null;
    userPasswordRlView.setOnClickListener(null);
    userPasswordRlView = null;
    userAddressRlView.setOnClickListener(null);
    userAddressRlView = null;
    userHelpRlView.setOnClickListener(null);
    userHelpRlView = null;
    userMessageRlView.setOnClickListener(null);
    userMessageRlView = null;
    userSettingRlView.setOnClickListener(null);
    userSettingRlView = null;
    loginOutTvView.setOnClickListener(null);
    loginOutTvView = null;
    serviceImgView.setOnClickListener(null);
    serviceImgView = null;
  }
}
