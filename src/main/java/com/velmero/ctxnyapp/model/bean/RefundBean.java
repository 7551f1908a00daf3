/*
 * A refundable recharge, parsed from JSON and passed between screens as a Parcelable; its string
 * getters map null to an empty string.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可退款充值 实体类
 */
public class RefundBean implements Parcelable {

    String rechargeId;
    String info;
    String createTime;
    String canRefundAmount;
    /**
     * 1 = still refundable, may be null.
     */
    Integer refundTimeFlag;

    public String getRechargeId() {
        return rechargeId == null ? "" : rechargeId;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCanRefundAmount() {
        return canRefundAmount == null ? "" : canRefundAmount;
    }

    /**
     * Returned boxed, and unboxing a null flag into an int throws, so compare it with equals
     * against 1.
     */
    public Integer getRefundTimeFlag() {
        return refundTimeFlag;
    }

    public RefundBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field;
        // reordering either side shifts every value.
        dest.writeString(this.rechargeId);
        dest.writeString(this.info);
        dest.writeString(this.createTime);
        dest.writeString(this.canRefundAmount);
        // writeValue, unlike writeInt, records null, so a missing flag comes back as null.
        dest.writeValue(this.refundTimeFlag);
    }

    protected RefundBean(Parcel in) {
        this.rechargeId = in.readString();
        this.info = in.readString();
        this.createTime = in.readString();
        this.canRefundAmount = in.readString();
        // The cast holds because writeValue stored either an Integer or null.
        this.refundTimeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild the bean on the receiving side and to make typed
     * arrays.
     */
    public static final Parcelable.Creator<RefundBean> CREATOR = new Parcelable.Creator<RefundBean>() {
        @Override
        public RefundBean createFromParcel(Parcel source) {
            return new RefundBean(source);
        }

        @Override
        public RefundBean[] newArray(int size) {
            return new RefundBean[size];
        }
    };
}
