/*
 * Groups a month, a balance string and a list of RefundBean entries, and passes them between
 * Android components as a Parcelable. The list is parcelled element by element through
 * RefundBean's own CREATOR. RefundBean must therefore be Parcelable itself, with matching write
 * and read orders.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 失败钱退到 实体类
 */
public class RefundAmount implements Parcelable {

    private String month;
    private String userBalance;
    /**
     * Has no default: unlike month and userBalance, getRefundAmountList can return null when the
     * list was never set.
     */
    private List<RefundBean> refundAmountList;

    public String getMonth() {
        return month == null ? "" : month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getUserBalance() {
        return userBalance == null ? "" : userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public List<RefundBean> getRefundAmountList() {
        return refundAmountList;
    }

    public void setRefundAmountList(List<RefundBean> refundAmountList) {
        this.refundAmountList = refundAmountList;
    }

    @Override
    public String toString() {
        // Puts line breaks between fields for readable log output; the list prints through its
        // elements' own toString.
        return "RefundAmount{" +
                "month='" + month + '\'' +
                "\n, userBalance='" + userBalance + '\'' +
                "\n, refundAmountList=" + refundAmountList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month);
        dest.writeString(this.userBalance);
        // writeTypedList writes a count and then each element, and createTypedArrayList reads that
        // count back; a null list round-trips as null.
        dest.writeTypedList(this.refundAmountList);
    }

    public RefundAmount() {
    }

    protected RefundAmount(Parcel in) {
        this.month = in.readString();
        this.userBalance = in.readString();
        this.refundAmountList = in.createTypedArrayList(RefundBean.CREATOR);
    }

    public static final Parcelable.Creator<RefundAmount> CREATOR = new Parcelable.Creator<RefundAmount>() {
        @Override
        public RefundAmount createFromParcel(Parcel source) {
            return new RefundAmount(source);
        }

        @Override
        public RefundAmount[] newArray(int size) {
            return new RefundAmount[size];
        }
    };
}
