/*
 * Binds MyUseHelpActivity's seven views with ButterKnife by required id lookup and clears them
 * again on unbind. No listeners are attached, so the binding keeps no view references of its own,
 * only the target activity.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyUseHelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to reject a second call.
   */
  private MyUseHelpActivity target;

  @UiThread
  public MyUseHelpActivity_ViewBinding(MyUseHelpActivity target) {
    // Looks up views under the activity's window decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUseHelpActivity_ViewBinding(MyUseHelpActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view is of another type.
    target.mHeadview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'mHeadview'", HeadCustomeView.class);
    target.mRechargeArrowRightImg = Utils.findRequiredViewAsType(source, R.id.recharge_arrow_right_img, "field 'mRechargeArrowRightImg'", ImageView.class);
    target.mRechargeRl = Utils.findRequiredViewAsType(source, R.id.recharge_rl, "field 'mRechargeRl'", RelativeLayout.class);
    target.mChargeliuchengArrowRightImg = Utils.findRequiredViewAsType(source, R.id.chargeliucheng_arrow_right_img, "field 'mChargeliuchengArrowRightImg'", ImageView.class);
    target.mChargeliuchengRl = Utils.findRequiredViewAsType(source, R.id.chargeliucheng_rl, "field 'mChargeliuchengRl'", RelativeLayout.class);
    target.mFapiaoArrowRightImg = Utils.findRequiredViewAsType(source, R.id.fapiao_arrow_right_img, "field 'mFapiaoArrowRightImg'", ImageView.class);
    target.mFapiaoRl = Utils.findRequiredViewAsType(source, R.id.fapiao_rl, "field 'mFapiaoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUseHelpActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code that runs after unbind
    // must not touch them.
    target.mHeadview = null;
    target.mRechargeArrowRightImg = null;
    target.mRechargeRl = null;
    target.mChargeliuchengArrowRightImg = null;
    target.mChargeliuchengRl = null;
    target.mFapiaoArrowRightImg = null;
    target.mFapiaoRl = null;
  }
}
