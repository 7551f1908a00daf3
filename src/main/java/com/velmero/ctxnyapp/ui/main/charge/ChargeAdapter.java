/*
 * Binds charge orders to a multi-type list. The constructor maps each ChargeInfoBean type constant
 * to a layout, and the base adapter picks the layout for each item from that map before convert
 * fills it. convert writes the order number, pile name and unit price into the row, and for active
 * charges it also writes time, energy, amount, power, voltage, current and soc. A refresh image in
 * CONNECT and CHARGING rows passes taps to the IChargeOP listener registered through setIChargeOP,
 * so the host decides what a refresh does.
 */
package com.velmero.ctxnyapp.ui.main.charge;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.util.DecimalFormatUtils;
import com.velmero.ctxnyapp.util.TimeTools;

import java.math.BigDecimal;
import java.util.List;

/**
 * 充电列表
 */
public class ChargeAdapter extends BaseMultiItemQuickAdapter<ChargeInfoBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Null until setIChargeOP is called, so the click handlers check it and a tap before
     * registration does nothing.
     */
    private IChargeOP listener;

    public ChargeAdapter(Context context, List<ChargeInfoBean> data) {
        super(data);
        // The switch in convert covers only these four types, so a row of any other view type
        // passes through it without binding.
        addItemType(ChargeInfoBean.SCAN_CODE, R.layout.fragment_scan_code);       //扫码
        addItemType(ChargeInfoBean.CONNECT, R.layout.fragment_charge_connect);    //已插枪,未充电
        addItemType(ChargeInfoBean.CHARGING, R.layout.fragment_charging);         //充电中
        addItemType(ChargeInfoBean.FINISHED, R.layout.fragment_charge_finished);  //充电完成
        mContext = context;
    }

    /**
     * Called by the base adapter for each row it shows. Each bind sets the refresh listener again,
     * which replaces the handler a recycled view held before rather than adding a second one.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChargeInfoBean item) {
        // Each case fills only the views its own layout declares, and type SCAN_CODE binds no data.
        // Numeric getters are unboxed with doubleValue() or intValue(), so a null field throws
        // here.
        switch (helper.getItemViewType()) {
            case ChargeInfoBean.SCAN_CODE:
                break;
            case ChargeInfoBean.CONNECT:
                helper.setText(R.id.charge_id_tv, "订单号：" + item.getOrderId());
                helper.setText(R.id.pile_id_tv, "" + item.getStubName());
                // Price uses 4 decimal places, while the CHARGING readings use 2. The value
                // reaches BigDecimal through doubleValue, so the formatter gets the exact binary
                // value of the double: 0.1 arrives as 0.1000000000000000055…
                helper.setText(R.id.price_tv, "单价：¥" + DecimalFormatUtils.getBigdecimalStr(4, new BigDecimal(item.getPrice().doubleValue())));
                helper.getView(R.id.refresh_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onFreshCharge();
                    }
                });
                break;
            case ChargeInfoBean.CHARGING:
                helper.setText(R.id.charge_id_tv, "订单号：" + item.getOrderId());
                helper.setText(R.id.pile_id_tv, "" + item.getStubName());                 //充电桩名称
                helper.setText(R.id.price_tv, "单价：¥" + DecimalFormatUtils.getBigdecimalStr(4, new BigDecimal(item.getPrice().doubleValue())));       //单价
                helper.getView(R.id.refresh_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onFreshCharge();
                    }
                });
                helper.setText(R.id.charging_times_tv, "" + TimeTools.getFromatterTime(item.getChargeTimeSec().intValue()));              //充电时间
                helper.setText(R.id.charging_degree_tv, "" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(item.getChargeDegree().doubleValue())));             //充电度数
                helper.setText(R.id.charging_fee_tv, "" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(item.getChargeAmount().doubleValue())));               //充电金额
                // Power, voltage and current get their unit suffix appended after they are
                // formatted to 2 decimals.
                helper.setText(R.id.charging_gonglv_tv, "" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(item.getPower().doubleValue())) + "千瓦");               //充电功率
                helper.setText(R.id.charging_dianya_tv, "" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(item.getVoltage().doubleValue())) + "伏特");              //充电电压
                helper.setText(R.id.charging_dianliu_tv, "" + DecimalFormatUtils.getBigdecimalStr(2, new BigDecimal(item.getCurrent().doubleValue())) + "安培");                //充电电流
                // Both branches set visibility explicitly because a recycled row may still hold
                // the state of a previous item. The soc label and value show only when equipType
                // is 1 and are GONE otherwise.
                if (item.getEquipType().intValue() == 1) {
                    helper.getView(R.id.charge_soc_show_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.charging_soc_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.charging_soc_tv, item.getSoc().intValue() + "%");
                } else {
                    helper.getView(R.id.charge_soc_show_tv).setVisibility(View.GONE);
                    helper.getView(R.id.charging_soc_tv).setVisibility(View.GONE);
                }

                break;
            // FINISHED rows show only order, pile, price and elapsed time, and they attach no
            // refresh handler.
            case ChargeInfoBean.FINISHED:
                helper.setText(R.id.charge_id_tv, "订单号：" + item.getOrderId());
                helper.setText(R.id.pile_id_tv, "" + item.getStubName());                 //充电桩名称
                helper.setText(R.id.price_tv, "单价：¥" + DecimalFormatUtils.getBigdecimalStr(4, new BigDecimal(item.getPrice().doubleValue())));       //单价
                helper.setText(R.id.charging_times_tv, "" + TimeTools.getFromatterTime(item.getChargeTimeSec().intValue()));              //充电时间
                break;
        }
    }

    /**
     * Implemented by the host and registered through setIChargeOP. onFreshCharge runs from the
     * refresh image in CONNECT and CHARGING rows.
     */
    public interface IChargeOP {
        /**
         * 刷新
         */
        void onFreshCharge();

        /**
         * 停止充电
         */
        void onStopCharge();
    }

    /**
     * Replaces any earlier listener, and passing null turns refresh taps into no-ops.
     */
    public void setIChargeOP(IChargeOP listener) {
        this.listener = listener;
    }


}
