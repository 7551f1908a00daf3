/*
 * Binds a sectioned list of refundable balance entries. Headers use the same year/month split as
 * AdaMyBalance, and each RefundBean row shows its info, time and refundable amount. A refund
 * button's taps reach the adapter's item-child click listener.
 */
package com.velmero.ctxnyapp.ui.my.ada;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.RefundBean;
import com.velmero.ctxnyapp.model.bean.RefundBeanSection;

import java.util.List;

/**
 * 我的-余额退款 列表的adapter
 */
public class AdaRefund extends BaseSectionQuickAdapter<RefundBeanSection, BaseViewHolder> {

    public AdaRefund(List data) {
        super(R.layout.item_personal_refund_detail, R.layout.item_personal_balance_detail, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RefundBeanSection item) {
        if (!TextUtils.isEmpty(item.getMonth())) {
            String[] yearAndMonth = item.getMonth().split("-");
            if (yearAndMonth != null && yearAndMonth.length == 2) {
                helper.setText(R.id.month_tv, yearAndMonth[1] + "");
                helper.setText(R.id.year_tv, yearAndMonth[0] + "");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBeanSection item) {
        RefundBean bean = item.t;
        helper.setText(R.id.balanceTypeTxt, bean.getInfo());
        helper.setText(R.id.balanceTimeTxt, bean.getCreateTime());
        helper.setText(R.id.balanceValueTxt, bean.getCanRefundAmount());
        // A null refundTimeFlag counts as 0. The button is shown and registered for child clicks
        // only when the flag is 1 and the section's user balance is above 0, so flag 1 with a
        // balance of 0 hides it. The else branch hides it again on recycled rows.
        int isCanRefund;
        if (bean.getRefundTimeFlag() == null) {
            isCanRefund = 0;
        } else {
            isCanRefund = bean.getRefundTimeFlag();
        }
        if (isCanRefund == 1 && item.getUserBalance() > 0) {
            helper.setVisible(R.id.refundTxt, true);
            helper.addOnClickListener(R.id.refundTxt);
        } else {
            helper.setVisible(R.id.refundTxt, false);
        }
    }
}
