/*
 * Wires MyActivity's view fields and its click handling to a given view tree, and later undoes
 * that wiring. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. Ten views also get a DebouncingOnClickListener that forwards to
 * target.click, and each of those ten views is kept in its own field so that unbind can later
 * detach its listener. unbind must come after binding and works once: it nulls every bound field
 * on the activity and clears all ten listeners, and a second call throws.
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
import com.velmero.ctxnyapp.widget.CircleImageView;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyActivity target;

  /**
   * Each of these view fields holds one clickable view, so that unbind can reach it again and
   * remove the listener it was given.
   */
  private View view2131755250;

  private View view2131755254;

  private View view2131755256;

  private View view2131755258;

  private View view2131755260;

  private View view2131755262;

  private View view2131755264;

  private View view2131755266;

  private View view2131755268;

  private View view2131755253;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has another class, so a layout change that drops or retypes a view fails here at bind time.
    // The quoted text only feeds that error message.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mUserAccountTv = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'mUserAccountTv'", TextView.class);
    // A view that is both a field and a click target is fetched once, cast into the field, and
    // kept for unbind; the same three steps repeat for each row below.
    view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'mUserInfoRl' and method 'click'");
    target.mUserInfoRl = Utils.castView(view, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
    view2131755250 = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a quick
    // double tap reaches click once. All ten listeners share the one click(View) handler, which
    // has to tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mUseAccountImg = Utils.findRequiredViewAsType(source, R.id.use_account_img, "field 'mUseAccountImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_account_rl, "field 'mUseAccountRl' and method 'click'");
    target.mUseAccountRl = Utils.castView(view, R.id.use_account_rl, "field 'mUseAccountRl'", RelativeLayout.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mUseRecordImg = Utils.findRequiredViewAsType(source, R.id.use_record_img, "field 'mUseRecordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_record_rl, "field 'mUseRecordRl' and method 'click'");
    target.mUseRecordRl = Utils.castView(view, R.id.use_record_rl, "field 'mUseRecordRl'", RelativeLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserPasswordImg = Utils.findRequiredViewAsType(source, R.id.ic_user_password_img, "field 'mIcUserPasswordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_password_rl, "field 'mUserPasswordRl' and method 'click'");
    target.mUserPasswordRl = Utils.castView(view, R.id.user_password_rl, "field 'mUserPasswordRl'", RelativeLayout.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserAddressImg = Utils.findRequiredViewAsType(source, R.id.ic_user_address_img, "field 'mIcUserAddressImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_address_rl, "field 'mUserAddressRl' and method 'click'");
    target.mUserAddressRl = Utils.castView(view, R.id.user_address_rl, "field 'mUserAddressRl'", RelativeLayout.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserHelpImg = Utils.findRequiredViewAsType(source, R.id.ic_user_help_img, "field 'mIcUserHelpImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_help_rl, "field 'mUserHelpRl' and method 'click'");
    target.mUserHelpRl = Utils.castView(view, R.id.user_help_rl, "field 'mUserHelpRl'", RelativeLayout.class);
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserMessageImg = Utils.findRequiredViewAsType(source, R.id.ic_user_message_img, "field 'mIcUserMessageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_message_rl, "field 'mUserMessageRl' and method 'click'");
    target.mUserMessageRl = Utils.castView(view, R.id.user_message_rl, "field 'mUserMessageRl'", RelativeLayout.class);
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIcUserSettingImg = Utils.findRequiredViewAsType(source, R.id.ic_user_setting_img, "field 'mIcUserSettingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_setting_rl, "field 'mUserSettingRl' and method 'click'");
    target.mUserSettingRl = Utils.castView(view, R.id.user_setting_rl, "field 'mUserSettingRl'", RelativeLayout.class);
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The logout text view is bound like the rows but has no matching image field.
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'mLoginOutTv' and method 'click'");
    target.mLoginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'mLoginOutTv'", TextView.class);
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // service_img gets only a click binding and no activity field, so unbind clears its listener
    // but has nothing to null on the target.
    view = Utils.findRequiredView(source, R.id.service_img, "method 'click'");
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // Copying target into a local and checking it first makes a second unbind throw instead of
    // running against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this object's hold on the activity and marks the binding
    // as spent.
    this.target = null;

    // Nulling the fields drops the activity's references to the old view tree; any code that reads
    // these fields after unbind gets null.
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

    // Each listener refers back to the activity through target, so it is removed from its view
    // before the stored view reference is dropped; the field is needed to reach the view, which is
    // why each pair runs in this order.
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;
  }
}
