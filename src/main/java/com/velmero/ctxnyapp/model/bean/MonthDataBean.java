/*
 * Groups one month's income, cost and list of amount entries, and passes them between components
 * as a Parcelable. String getters return empty strings for null, while the list getter returns the
 * stored list, null included. The amount list is written as a typed list and rebuilt with
 * AmountBean's CREATOR, so AmountBean must stay Parcelable.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MonthDataBean implements Parcelable {

    /**
     * 月份
     */
    String month;
    /**
     * 月收入
     */
    String monthlyIncome;
    /**
     * 月支出
     */
    String monthlyCost;
    /**
     * 一个月内的金额流水
     */
    List<AmountBean> amountList;

    @Override
    public String toString() {
        // Prints amountList through each AmountBean's own toString.
        return "MonthDataBean{" +
                "month='" + month + '\'' +
                ", monthlyIncome='" + monthlyIncome + '\'' +
                ", monthlyCost='" + monthlyCost + '\'' +
                ", amountList=" + amountList +
                '}';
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

    /**
     * Named after AmountBean but backed by amountList; returns the live list, which may be null.
     */
    public List<AmountBean> getAmountBeanList() {
        return amountList;
    }

    public void setAmountBeanList(List<AmountBean> amountBeanList) {
        this.amountList = amountBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor.
        dest.writeString(this.month);
        dest.writeString(this.monthlyIncome);
        dest.writeString(this.monthlyCost);
        // writeTypedList accepts null, and createTypedArrayList then returns null, so a missing
        // list stays missing after the round trip.
        dest.writeTypedList(this.amountList);
    }

    public MonthDataBean() {
    }

    protected MonthDataBean(Parcel in) {
        this.month = in.readString();
        this.monthlyIncome = in.readString();
        this.monthlyCost = in.readString();
        this.amountList = in.createTypedArrayList(AmountBean.CREATOR);
    }


    public static final Creator<MonthDataBean> CREATOR = new Creator<MonthDataBean>() {
        @Override
        public MonthDataBean createFromParcel(Parcel source) {
            return new MonthDataBean(source);
        }

        @Override
        public MonthDataBean[] newArray(int size) {
            return new MonthDataBean[size];
        }
    };
}
