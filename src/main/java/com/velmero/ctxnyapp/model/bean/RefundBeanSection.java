/*
 * Adapts refund records for a sectioned list. A header row stores the month as its header text
 * plus a parsed balance; an entry row holds only the wrapped record.
 */
package com.velmero.ctxnyapp.model.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A list row is either a month header carrying the user balance or an entry wrapping one
 * RefundBean.
 */
public class RefundBeanSection extends SectionEntity<RefundBean> {
    String month;
    double userBalance;

    /**
     * Entry row: month stays null, so getMonth gives "", and the balance stays 0.0.
     */
    public RefundBeanSection(RefundBean refundBean) {
        super(refundBean);
    }

    public RefundBeanSection(boolean isHeader, String month, String userBalance) {
        super(isHeader, month);
        this.month = month;
        // Example: "12.50" gives 12.5, and an empty or null string gives 0.0; text that is not a
        // number throws NumberFormatException.
        this.userBalance = TextUtils.isEmpty(userBalance) ? 0.0 : Double.parseDouble(userBalance);
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }
}
