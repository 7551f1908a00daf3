/*
 * Shows charging detail views bound by ButterKnife, but wires only the stop text view: each tap
 * scrolls the nested scroll view 200 pixels further down, wrapping back near the top once the
 * offset passes 1500.
 */
package com.velmero.ctxnyapp.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gelitenight.waveview.library.WaveView;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

public class TestActivity extends BaseActivity {
    @BindView(R.id.charge_id_tv)
    TextView mChargeIdTv;
    @BindView(R.id.pile_id_tv)
    TextView mPileIdTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.refresh_img)
    ImageView mRefreshImg;
    @BindView(R.id.view_wave)
    WaveView mViewWave;
    @BindView(R.id.charging_times_tv)
    TextView mChargingTimesTv;
    @BindView(R.id.charging_degree_tv)
    TextView mChargingDegreeTv;
    @BindView(R.id.charging_fee_tv)
    TextView mChargingFeeTv;
    @BindView(R.id.charging_degree_l)
    LinearLayout mChargingDegreeL;
    @BindView(R.id.charging_line_view)
    View mChargingLineView;
    @BindView(R.id.charging_gonglv_tv)
    TextView mChargingGonglvTv;
    @BindView(R.id.charging_dianya_tv)
    TextView mChargingDianyaTv;
    @BindView(R.id.charging_dianliu_tv)
    TextView mChargingDianliuTv;
    @BindView(R.id.charge_soc_show_tv)
    TextView mChargeSocShowTv;
    @BindView(R.id.charging_soc_tv)
    TextView mChargingSocTv;
    @BindView(R.id.charging_stop_tv)
    TextView mChargingStopTv;
    @BindView(R.id.my_scrollView)
    MyNestedScrollView mMyScrollView;
    /**
     * Total of all tap offsets; it only grows, and the modulo in the click handler keeps the
     * scroll position below 1500.
     */
    int y = 0;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mChargingStopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: taps give 200, 400 … 1400, then y is 1600 and the view scrolls to 100,
                // then 300, so the positions after a wrap differ from the first round.
                mMyScrollView.scrollTo(0, (y += 200) % 1500);
            }
        });
    }
}
