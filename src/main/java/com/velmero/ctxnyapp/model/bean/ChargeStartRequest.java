/*
 * Gathers the values needed to start a charge and carries them between components as a Parcelable.
 * These are the recharge and order ids, the stub, the pay type, the vouchers, the user car and
 * whether the stub is public. String getters return an empty string for null. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeStartRequest implements Parcelable {

    /**
     * 充值id
     */
    String rechargeId;
    /**
     * 订单id
     */
    String chargeId;
    /**
     * 充电桩编号
     */
    String stubId;
    /**
     * 支付方式
     */
    int payType;
    /**
     * 代金券ID
     */
    String voucherIds;

    /**
     * 用户车辆ID
     */
    String userCarId;

    /**
     * Starts true on a new instance; a bean rebuilt from a parcel takes the stored value instead.
     */
    boolean isPublicStub = true;//默认公共

    public String getRechargeId() {
        return rechargeId == null ? "" : rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getChargeId() {
        return chargeId == null ? "" : chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getStubId() {
        return stubId == null ? "" : stubId;
    }

    public void setStubId(String stubId) {
        this.stubId = stubId;
    }

    /**
     * Returns 0 if never set, since payType is a primitive.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getVoucherIds() {
        return voucherIds == null ? "" : voucherIds;
    }

    public void setVoucherIds(String voucherIds) {
        this.voucherIds = voucherIds;
    }

    public String getUserCarId() {
        return userCarId == null ? "" : userCarId;
    }

    public void setUserCarId(String userCarId) {
        this.userCarId = userCarId;
    }

    public boolean isPublicStub() {
        return isPublicStub;
    }

    public void setPublicStub(boolean publicStub) {
        isPublicStub = publicStub;
    }

    public ChargeStartRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's reads one for one; reordering on one
        // side only would misassign every later field.
        dest.writeString(this.rechargeId);
        dest.writeString(this.chargeId);
        dest.writeString(this.stubId);
        dest.writeInt(this.payType);
        dest.writeString(this.voucherIds);
        dest.writeString(this.userCarId);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isPublicStub ? (byte) 1 : (byte) 0);
    }

    protected ChargeStartRequest(Parcel in) {
        this.rechargeId = in.readString();
        this.chargeId = in.readString();
        this.stubId = in.readString();
        this.payType = in.readInt();
        this.voucherIds = in.readString();
        this.userCarId = in.readString();
        this.isPublicStub = in.readByte() != 0;
    }

    /**
     * Framework entry point that rebuilds a request through the protected Parcel constructor.
     */
    public static final Creator<ChargeStartRequest> CREATOR = new Creator<ChargeStartRequest>() {
        @Override
        public ChargeStartRequest createFromParcel(Parcel source) {
            return new ChargeStartRequest(source);
        }

        @Override
        public ChargeStartRequest[] newArray(int size) {
            return new ChargeStartRequest[size];
        }
    };
}
