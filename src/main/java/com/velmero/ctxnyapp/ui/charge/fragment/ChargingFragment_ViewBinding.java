/*
 * Attaches the ChargingFragment's view fields to views found under a root view, and later detaches
 * them. The constructor looks up each view by its resource id in source, checks that it has the
 * expected class, and assigns it directly to the matching fragment field. unbind reverses this by
 * nulling the same fields. The two methods must stay in step: a field added to one must be added
 * to the other. unbind may run only once for each binding object.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

public class ChargingFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind. Null marks the binding as cleared, and that is the
   * state the guard in unbind checks.
   */
  private ChargingFragment target;

  @UiThread
  public ChargingFragment_ViewBinding(ChargingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from source or the view is not of
    // the given class. The quoted field text only labels that failure, so a bad layout shows up
    // when binding, not later as a null field.
    target.mChargeIdTv = Utils.findRequiredViewAsType(source, R.id.charge_id_tv, "field 'mChargeIdTv'", TextView.class);
    target.mPileIdTv = Utils.findRequiredViewAsType(source, R.id.pile_id_tv, "field 'mPileIdTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.viewWave = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'viewWave'", WaveView.class);
    target.mRefreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'mRefreshImg'", ImageView.class);
    target.mChargingTimesTv = Utils.findRequiredViewAsType(source, R.id.charging_times_tv, "field 'mChargingTimesTv'", TextView.class);
    target.mChargingDegreeTv = Utils.findRequiredViewAsType(source, R.id.charging_degree_tv, "field 'mChargingDegreeTv'", TextView.class);
    target.mChargingFeeTv = Utils.findRequiredViewAsType(source, R.id.charging_fee_tv, "field 'mChargingFeeTv'", TextView.class);
    target.mChargingGonglvTv = Utils.findRequiredViewAsType(source, R.id.charging_gonglv_tv, "field 'mChargingGonglvTv'", TextView.class);
    target.mChargingDianyaTv = Utils.findRequiredViewAsType(source, R.id.charging_dianya_tv, "field 'mChargingDianyaTv'", TextView.class);
    target.mChargingDianliuTv = Utils.findRequiredViewAsType(source, R.id.charging_dianliu_tv, "field 'mChargingDianliuTv'", TextView.class);
    target.mChargeSocShowTv = Utils.findRequiredViewAsType(source, R.id.charge_soc_show_tv, "field 'mChargeSocShowTv'", TextView.class);
    target.mChargingSocTv = Utils.findRequiredViewAsType(source, R.id.charging_soc_tv, "field 'mChargingSocTv'", TextView.class);
    target.mChargingStopTv = Utils.findRequiredViewAsType(source, R.id.charging_stop_tv, "field 'mChargingStopTv'", TextView.class);
    // The layout's my_scrollView view must be the app's MyNestedScrollView class; a plain scroll
    // view there fails the type check above.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollView, "field 'mScrollView'", MyNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a second unbind
    // call throw instead of repeating the work.
    ChargingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the fragment no longer holds these views after unbinding,
    // so they can be collected while the fragment object lives on.
    target.mChargeIdTv = null;
    target.mPileIdTv = null;
    target.mPriceTv = null;
    target.viewWave = null;
    target.mRefreshImg = null;
    target.mChargingTimesTv = null;
    target.mChargingDegreeTv = null;
    target.mChargingFeeTv = null;
    target.mChargingGonglvTv = null;
    target.mChargingDianyaTv = null;
    target.mChargingDianliuTv = null;
    target.mChargeSocShowTv = null;
    target.mChargingSocTv = null;
    target.mChargingStopTv = null;
    target.mScrollView = null;
  }
}
