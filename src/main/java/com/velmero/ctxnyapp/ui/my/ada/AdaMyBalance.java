/*
 * Binds a sectioned balance-history list made of month header rows and individual balance records,
 * each record taken from the section's t field as an AmountBean. The base section adapter picks
 * convertHead or convert for each row. Records use item_personal_balance_month_detail and headers
 * use item_personal_balance_detail, the same header layout AdaRefund uses.
 */
package com.velmero.ctxnyapp.ui.my.ada;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.AmountBean;
import com.velmero.ctxnyapp.model.bean.MyBalanceBeanSection;

import java.util.List;

/**
 * 我的-余额收益 列表的adapter
 */
public class AdaMyBalance extends BaseSectionQuickAdapter<MyBalanceBeanSection, BaseViewHolder> {

    public AdaMyBalance(List data) {
        super(R.layout.item_personal_balance_month_detail, R.layout.item_personal_balance_detail, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyBalanceBeanSection item) {
        // The month text must split on "-" into exactly two parts, with part 0 going to year_tv
        // and part 1 to month_tv. An empty month, or any other part count such as "a-b-c", writes
        // nothing, so a recycled header keeps its earlier texts.
        if (!TextUtils.isEmpty(item.getMonth())) {
            String[] yearAndMonth = item.getMonth().split("-");
            if (yearAndMonth != null && yearAndMonth.length == 2) {
                helper.setText(R.id.month_tv, yearAndMonth[1] + "");
                helper.setText(R.id.year_tv, yearAndMonth[0] + "");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBalanceBeanSection item) {
        AmountBean bean = item.t;
        helper.setText(R.id.balanceTimeTxt, bean.getCreateTime());
        helper.setText(R.id.balanceTypeTxt, bean.getTypeInfo());
        // A null refund status marks an ordinary entry. The color is reset to c_333333 and
        // refundTxt is hidden because a recycled row may still carry a status color and label. An
        // amountType of "1" adds a plus sign, so an amount of "5" shows "+5".
        if (bean.getRefundStatus() == null) {
            helper.setTextColor(R.id.balanceValueTxt, mContext.getResources().getColor(R.color.c_333333));
            helper.setVisible(R.id.refundTxt, false);
            if (bean.getAmountType().equals("1")) {
                helper.setText(R.id.balanceValueTxt, "+" + bean.getAmount());
            } else {
                helper.setText(R.id.balanceValueTxt, bean.getAmount());
            }
        } else {
            // Status 1 colors the amount and label cb5b5b5, 2 uses ce60012, and 0 or any other
            // value uses c32b16c. The amount then shows without a sign, and refundTxt becomes
            // visible with the status text.
            switch (bean.getRefundStatus()) {
                case 1:
                    helper.setTextColor(R.id.balanceValueTxt, mContext.getResources().getColor(R.color.cb5b5b5));
                    helper.setTextColor(R.id.refundTxt, mContext.getResources().getColor(R.color.cb5b5b5));
                    break;
                case 2:
                    helper.setTextColor(R.id.balanceValueTxt, mContext.getResources().getColor(R.color.ce60012));
                    helper.setTextColor(R.id.refundTxt, mContext.getResources().getColor(R.color.ce60012));
                    break;
                case 0:
                default:
                    helper.setTextColor(R.id.balanceValueTxt, mContext.getResources().getColor(R.color.c32b16c));
                    helper.setTextColor(R.id.refundTxt, mContext.getResources().getColor(R.color.c32b16c));
                    break;
            }
            helper.setText(R.id.balanceValueTxt, bean.getAmount());
            helper.setText(R.id.refundTxt, bean.getRefundStatusStr());
            helper.setVisible(R.id.refundTxt, true);
        }
    }
}
