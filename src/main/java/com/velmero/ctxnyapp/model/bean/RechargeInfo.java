/*
 * Wraps a single BigDecimal recharge limit in a Parcelable so it can be passed between Android
 * components.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 充值信息 实体类
 */
public class RechargeInfo implements Parcelable {

    BigDecimal rechargeLimit;

    public BigDecimal getRechargeLimit() {
        // A null limit reads as a new zero BigDecimal, so callers can compare it or do arithmetic
        // without a null check.
        return rechargeLimit == null ? new BigDecimal(0) : rechargeLimit;
    }

    public void setRechargeLimit(BigDecimal rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal has no dedicated Parcel method, so it travels as a Serializable, and the
        // constructor must read it back with readSerializable from the same slot.
        dest.writeSerializable(this.rechargeLimit);
    }

    public RechargeInfo() {
    }

    protected RechargeInfo(Parcel in) {
        this.rechargeLimit = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<RechargeInfo> CREATOR = new Parcelable.Creator<RechargeInfo>() {
        @Override
        public RechargeInfo createFromParcel(Parcel source) {
            return new RechargeInfo(source);
        }

        @Override
        public RechargeInfo[] newArray(int size) {
            return new RechargeInfo[size];
        }
    };
}
