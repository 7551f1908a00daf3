/*
 * Holds one money-flow entry and travels as a Parcelable. Getters return "" for null strings,
 * except getRefundStatus, which returns the raw Integer. Write and read orders of the parcel must
 * match.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 金额流水 实体类
 */
public class AmountBean implements Parcelable {

    String createTime;
    String typeInfo;
    /**
     * null for a plain entry, else the refund state 0/1/2.
     */
    Integer refundStatus;
    String refundStatusStr;
    /**
     * "1" is income.
     */
    String amountType;
    String amount;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getTypeInfo() {
        return typeInfo == null ? "" : typeInfo;
    }

    /**
     * Unlike the other getters this may return null, which marks a plain entry, so callers must
     * check before unboxing.
     */
    public Integer getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusStr() {
        return refundStatusStr == null ? "" : refundStatusStr;
    }

    public String getAmountType() {
        return amountType == null ? "" : amountType;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public AmountBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.typeInfo);
        // writeValue keeps a null refund status as null across the parcel.
        dest.writeValue(this.refundStatus);
        dest.writeString(this.refundStatusStr);
        dest.writeString(this.amountType);
        dest.writeString(this.amount);
    }

    /**
     * Reads in the same order as writeToParcel; changing one side alone swaps fields.
     */
    protected AmountBean(Parcel in) {
        this.createTime = in.readString();
        this.typeInfo = in.readString();
        // The cast from readValue restores either an Integer or null.
        this.refundStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.refundStatusStr = in.readString();
        this.amountType = in.readString();
        this.amount = in.readString();
    }

    /**
     * Lets Parcelable rebuild entries from a parcel and make typed arrays.
     */
    public static final Parcelable.Creator<AmountBean> CREATOR = new Parcelable.Creator<AmountBean>() {
        @Override
        public AmountBean createFromParcel(Parcel source) {
            return new AmountBean(source);
        }

        @Override
        public AmountBean[] newArray(int size) {
            return new AmountBean[size];
        }
    };
}
