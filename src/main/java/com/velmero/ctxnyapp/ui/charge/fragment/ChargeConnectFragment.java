/*
 * Shows one charge order's number, stub name and unit price taken from a ChargeInfoBean.
 * newInstance stores the bean in the fragment's arguments under the key "name". initEventAndData
 * reads that same key from savedInstanceState and fills the views only when a bean is found there.
 * Tapping the refresh image posts a BusEvent with code 16 and an empty Bundle. The scroll
 * listener's body is empty.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.util.DecimalFormatUtils;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class ChargeConnectFragment extends BaseFragment {

    @BindView(R.id.refresh_img)
    ImageView mRefreshImg;
    @BindView(R.id.my_scrollView)
    MyNestedScrollView mScrollView;
    @BindView(R.id.charge_id_tv)
    TextView mChargeIdTv;
    @BindView(R.id.pile_id_tv)
    TextView mPileIdTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    private ChargeInfoBean mChargeInfoBean;

    public static ChargeConnectFragment newInstance(ChargeInfoBean chargeInfoBean) {
        ChargeConnectFragment fragment = new ChargeConnectFragment();
        Bundle bundle = new Bundle();
        // The key "name" is the one initEventAndData reads back.
        bundle.putParcelable("name", chargeInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_connect;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // With no saved state, the views keep their layout defaults and no refresh listener is
        // attached.
        if (savedInstanceState != null) {
            mChargeInfoBean = savedInstanceState.getParcelable("name");
            if (mChargeInfoBean != null) {
                setChargeData(mChargeInfoBean);
            }
        }
        // The listener does nothing on scroll; any scroll reaction would go in this callback.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

    }

    private void setChargeData(ChargeInfoBean chargeInfoBean) {
        if (chargeInfoBean != null) {

            mChargeIdTv.setText("订单号：" + chargeInfoBean.getOrderId());
            mPileIdTv.setText("" + chargeInfoBean.getStubName());
            // Going through doubleValue gives a BigDecimal holding the exact binary value, such as
            // 0.1000000000000000055… for 0.1. The formatted text therefore depends on
            // DecimalFormatUtils rounding it; 4 is passed as its first argument.
            mPriceTv.setText("单价：¥" + DecimalFormatUtils.getBigdecimalStr(4, new BigDecimal(chargeInfoBean.getPrice().doubleValue())));
            // The refresh listener is attached only after a non-null bean has been shown.
            mRefreshImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new BusEvent(16, new Bundle()));
                }
            });
        }
    }
}
