/*
 * Wraps balance list rows for a sectioned adapter. One constructor makes a month header, and the
 * other makes an item row holding one AmountBean.
 */
package com.velmero.ctxnyapp.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyBalanceBeanSection extends SectionEntity<AmountBean> {
    String month;
    String monthlyIncome;
    String monthlyCost;

    /**
     * Item rows leave the month fields null, so their getters return empty strings.
     */
    public MyBalanceBeanSection(AmountBean amountBean) {
        super(amountBean);
    }

    public MyBalanceBeanSection(boolean isHeader,
                                String month, String monthlyIncome, String monthlyCost) {
        // The month doubles as the header text passed to SectionEntity, and it is also kept in its
        // own field alongside the income and cost.
        super(isHeader, month);
        this.month = month;
        this.monthlyIncome = monthlyIncome;
        this.monthlyCost = monthlyCost;
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthlyIncome() {
        return monthlyIncome == null ? "" : monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getMonthlyCost() {
        return monthlyCost == null ? "" : monthlyCost;
    }

    public void setMonthlyCost(String monthlyCost) {
        this.monthlyCost = monthlyCost;
    }
}
