/*
 * Binds and releases the @BindView fields of PopMapMarker. ButterKnife.bind(this, view) in that
 * class locates this binding class by name and constructs it. The constructor then looks up each
 * required id in the inflated layout and assigns the view to the matching field. unbind() nulls
 * those fields and the stored target.
 */
package com.velmero.ctxnyapp.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmero.ctxnyapp.R;

public class PopMapMarker_ViewBinding implements Unbinder {
  private PopMapMarker target;

  @UiThread
  public PopMapMarker_ViewBinding(PopMapMarker target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mPileImg = Utils.findRequiredViewAsType(source, R.id.pile_img, "field 'mPileImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mFeeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'mFeeTv'", TextView.class);
    target.mTvStubCnt = Utils.findRequiredViewAsType(source, R.id.tv_stub_cnt, "field 'mTvStubCnt'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mPileOperatorTv = Utils.findRequiredViewAsType(source, R.id.pile_operator_tv, "field 'mPileOperatorTv'", TextView.class);
    target.mPileNoparkingTv = Utils.findRequiredViewAsType(source, R.id.pile_noparking_tv, "field 'mPileNoparkingTv'", TextView.class);
    target.mPileParkingTimeTv = Utils.findRequiredViewAsType(source, R.id.pile_parking_time_tv, "field 'mPileParkingTimeTv'", TextView.class);
    target.mPileNaviL = Utils.findRequiredViewAsType(source, R.id.pile_navi_l, "field 'mPileNaviL'", RelativeLayout.class);
    target.mPileDetailRL = Utils.findRequiredViewAsType(source, R.id.pile_detail_rl, "field 'mPileDetailRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopMapMarker target = this.target;
    // A second unbind() fails with IllegalStateException because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPileImg = null;
    target.mTvName = null;
    target.mTvAddr = null;
    target.mFeeTv = null;
    target.mTvStubCnt = null;
    target.mDistanceTv = null;
    target.mPileOperatorTv = null;
    target.mPileNoparkingTv = null;
    target.mPileParkingTimeTv = null;
    target.mPileNaviL = null;
    target.mPileDetailRL = null;
  }
}
