/*
 * Shows the final details of a finished charging order and keeps the scroll position across
 * re-creation by sharing it with the parent ChargeFragment's data manager. newInstance stores the
 * order bean under the "name" key. initEventAndData reads the bean back, fills the text views and
 * wires the stop button to open ChargeCommentActivity. It then scrolls back to a saved position
 * when the saved order id matches this order. When a type-22 bus event arrives, onEvent records
 * the current scroll X and Y, tagged with the order id, so a later instance can restore them. The
 * fragment must be hosted inside a ChargeFragment, because every access to the data manager casts
 * getParentFragment to that type.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.ScrollLocation;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.charge.v.ChargeCommentActivity;
import com.velmero.ctxnyapp.ui.main.charge.ChargeFragment;
import com.velmero.ctxnyapp.util.DecimalFormatUtils;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.MyNestedScrollView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeFinishedFragment extends BaseFragment {

    @BindView(R.id.my_scrollView)
    MyNestedScrollView mScrollView;

    @BindView(R.id.charge_id_tv) TextView mChargeIdTv;
    @BindView(R.id.pile_id_tv) TextView mPileIdTv;
    @BindView(R.id.price_tv) TextView mPriceTv;
    /*************充电状态*************/
    @BindView(R.id.refresh_img) ImageView mRefreshImg;
    @BindView(R.id.charge_status_tv) TextView mChargeStatusTv;
    @BindView(R.id.charging_times_tv) TextView mChargingTimesTv;
    @BindView(R.id.charging_degree_tv) TextView mChargingDegreeTv;
    @BindView(R.id.charging_fee_tv) TextView mChargingFeeTv;
    @BindView(R.id.charging_gonglv_tv) TextView mChargingGonglvTv;
    @BindView(R.id.charging_dianya_tv) TextView mChargingDianyaTv;
    @BindView(R.id.charging_dianliu_tv) TextView mChargingDianliuTv;
    @BindView(R.id.charge_soc_show_tv) TextView mChargeSocShowTv;
    @BindView(R.id.charging_soc_tv) TextView mChargingSocTv;
    @BindView(R.id.charging_stop_tv) TextView mChargingStopTv;
    @BindView(R.id.charge_finished_reason_tv) TextView mChargeFinishedReasonTv;

    /**
     * Set only from the "name" bundle entry in initEventAndData; it supplies the order id used to
     * save and restore scroll and is the bean handed to the comment screen, and it stays null if
     * the bundle has no bean.
     */
    private ChargeInfoBean mChargeInfoBean;

    /**
     * The "name" key must match the key read in initEventAndData and the one put again by the stop
     * click.
     */
    public static ChargeFinishedFragment newInstance(ChargeInfoBean infoBean) {
        ChargeFinishedFragment fragment = new ChargeFinishedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("name", infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_finished;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // BaseFragment hands in the arguments, where newInstance put the bean under "name".
        if(savedInstanceState!=null){
            mChargeInfoBean = savedInstanceState.getParcelable("name");
            if(mChargeInfoBean!=null){
                setChargeData(mChargeInfoBean);
            }
        }

        // The listener reads mChargeInfoBean at click time and adds a "page" value of
        // "charge_finished", so the comment activity receives both the order and the screen that
        // started it.
        mChargingStopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("name",mChargeInfoBean);
                bundle.putString("page","charge_finished");
                ActivityUtils.getInstance().showActivity(getActivity(), ChargeCommentActivity.class,bundle);
            }
        });
        // Restores only when the stored order id equals this order's id, so a position saved while
        // showing another order is not applied here; if the data manager is null nothing is
        // restored.
        if(((ChargeFragment)getParentFragment()).getDataManager()!=null){
            ScrollLocation scrollLocation = ((ChargeFragment)getParentFragment()).getDataManager().getScrollLocation();
            if(scrollLocation.getOrderId().equals(mChargeInfoBean.getOrderId())){
                mScrollView.scrollTo(scrollLocation.getX(),scrollLocation.getY());
                MLog.d("充电结束，------》已恢复位置");
            }else{
                MLog.d("充电结束，------》恢复失败");
            }


        }
    }

    /**
     * Returning true marks the fragment as an event bus user, which onEvent depends on to receive
     * BusEvent posts.
     */
    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * MAIN delivery means the scroll view is read on the UI thread; mScrollView is null once the
     * bindings are cleared, so the null check skips saving after unbind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getType() == 22) {
            if(mScrollView!=null){
                MLog.d("充电结束，------》已接收到信息，开始保存位置信息.... -----> "+mScrollView.getScrollY());
                ScrollLocation  scrollLocation = new ScrollLocation();
                scrollLocation.setX(mScrollView.getScrollX());
                scrollLocation.setY(mScrollView.getScrollY());

                // Nothing is stored when either the data manager or the bean is missing, because
                // the saved location must carry an order id to be matched on restore.
                if(((ChargeFragment)getParentFragment()).getDataManager()!=null&&mChargeInfoBean!=null){
                    scrollLocation.setOrderId(mChargeInfoBean.getOrderId());
                    ((ChargeFragment)getParentFragment()).getDataManager().setScrollLocation(scrollLocation);
                    MLog.d("保存成功");
                }
            }else{
                MLog.d("充电结束，------》已接收到信息，开始保存位置信息.... ");
            }

        }
    }

    /**
     * Price gets 4 decimals and energy and amount get 2 through DecimalFormatUtils; each getter is
     * unboxed with doubleValue, so a null price, degree or amount throws here, while a null order
     * id or stub name just prints "null".
     */
    private void setChargeData(ChargeInfoBean chargeInfoBean) {
        mChargeIdTv.setText("订单号："+chargeInfoBean.getOrderId());
        mPileIdTv.setText(""+chargeInfoBean.getStubName());
        mPriceTv.setText("单价：¥"+DecimalFormatUtils.getBigdecimalStr(4,new BigDecimal(chargeInfoBean.getPrice().doubleValue())));
        // The end reason is wrapped in parentheses, so a reason "X" shows as "(X)".
        mChargeFinishedReasonTv.setText("("+chargeInfoBean.getEndReason()+")");
        mChargingTimesTv.setText(""+chargeInfoBean.getChargeTime());
        mChargingDegreeTv.setText(""+DecimalFormatUtils.getBigdecimalStr(2,new BigDecimal(chargeInfoBean.getChargeDegree().doubleValue())));
        mChargingFeeTv.setText(""+DecimalFormatUtils.getBigdecimalStr(2,new BigDecimal(chargeInfoBean.getChargeAmount().doubleValue())));
    }

    /**
     * Nothing is injected for this fragment, so the hook stays empty.
     */
    @Override
    protected void initInject() {

    }

}
