/*
 * Fills TestActivity's annotated view fields by looking up each id under a source view and casting
 * it to the field type, and sets them back to null in unbind. The one-argument constructor uses
 * the window's decor view as that source, so the layout must already be set when it runs.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and the quoted field
 * names are used only in that error text.
 */
package com.velmero.ctxnyapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view contains the whole window, so every id in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.mChargeIdTv = Utils.findRequiredViewAsType(source, R.id.charge_id_tv, "field 'mChargeIdTv'", TextView.class);
    target.mPileIdTv = Utils.findRequiredViewAsType(source, R.id.pile_id_tv, "field 'mPileIdTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mRefreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'mRefreshImg'", ImageView.class);
    target.mViewWave = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'mViewWave'", WaveView.class);
    target.mChargingTimesTv = Utils.findRequiredViewAsType(source, R.id.charging_times_tv, "field 'mChargingTimesTv'", TextView.class);
    target.mChargingDegreeTv = Utils.findRequiredViewAsType(source, R.id.charging_degree_tv, "field 'mChargingDegreeTv'", TextView.class);
    target.mChargingFeeTv = Utils.findRequiredViewAsType(source, R.id.charging_fee_tv, "field 'mChargingFeeTv'", TextView.class);
    target.mChargingDegreeL = Utils.findRequiredViewAsType(source, R.id.charging_degree_l, "field 'mChargingDegreeL'", LinearLayout.class);
    // The line view field is a plain View, so it is looked up without a cast.
    target.mChargingLineView = Utils.findRequiredView(source, R.id.charging_line_view, "field 'mChargingLineView'");
    target.mChargingGonglvTv = Utils.findRequiredViewAsType(source, R.id.charging_gonglv_tv, "field 'mChargingGonglvTv'", TextView.class);
    target.mChargingDianyaTv = Utils.findRequiredViewAsType(source, R.id.charging_dianya_tv, "field 'mChargingDianyaTv'", TextView.class);
    target.mChargingDianliuTv = Utils.findRequiredViewAsType(source, R.id.charging_dianliu_tv, "field 'mChargingDianliuTv'", TextView.class);
    target.mChargeSocShowTv = Utils.findRequiredViewAsType(source, R.id.charge_soc_show_tv, "field 'mChargeSocShowTv'", TextView.class);
    target.mChargingSocTv = Utils.findRequiredViewAsType(source, R.id.charging_soc_tv, "field 'mChargingSocTv'", TextView.class);
    target.mChargingStopTv = Utils.findRequiredViewAsType(source, R.id.charging_stop_tv, "field 'mChargingStopTv'", TextView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollView, "field 'mMyScrollView'", MyNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so the null check above catches any
    // later call.
    this.target = null;

    target.mChargeIdTv = null;
    target.mPileIdTv = null;
    target.mPriceTv = null;
    target.mRefreshImg = null;
    target.mViewWave = null;
    target.mChargingTimesTv = null;
    target.mChargingDegreeTv = null;
    target.mChargingFeeTv = null;
    target.mChargingDegreeL = null;
    target.mChargingLineView = null;
    target.mChargingGonglvTv = null;
    target.mChargingDianyaTv = null;
    target.mChargingDianliuTv = null;
    target.mChargeSocShowTv = null;
    target.mChargingSocTv = null;
    target.mChargingStopTv = null;
    target.mMyScrollView = null;
  }
}
