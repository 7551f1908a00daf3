/*
 * Help screen that shows a titled header and three rows bound through ButterKnife; it attaches no
 * click handlers of its own to those rows.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyUseHelpActivity extends BaseActivity {

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.recharge_arrow_right_img)
    ImageView mRechargeArrowRightImg;
    @BindView(R.id.recharge_rl)
    RelativeLayout mRechargeRl;
    @BindView(R.id.chargeliucheng_arrow_right_img)
    ImageView mChargeliuchengArrowRightImg;
    @BindView(R.id.chargeliucheng_rl)
    RelativeLayout mChargeliuchengRl;
    @BindView(R.id.fapiao_arrow_right_img)
    ImageView mFapiaoArrowRightImg;
    @BindView(R.id.fapiao_rl)
    RelativeLayout mFapiaoRl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_use_help;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mHeadview.closeAct(this);
        mHeadview.setTitle("使用帮助");

    }
}
