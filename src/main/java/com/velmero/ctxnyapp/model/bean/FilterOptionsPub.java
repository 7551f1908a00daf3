/*
 * Holds a set of filter choices and reports through getCnt how many of them are active. A boolean
 * counts when true, a numeric filter when above zero, and the operator ids when the array is
 * non-empty. The saveOptions flag from IFilterOptions travels with the choices in the parcel but
 * is not counted.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterOptionsPub implements IFilterOptions, Parcelable {

    private boolean hasGun;
    private boolean freeParking;
    private boolean serviceAllTime;
    private int kw;
    private int chargeType;

    // 保存用户选择的运营商
    private String[] cpsIds;
    private int type;
    private int equipmentType;
    private int openType;

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public boolean isHasGun() {
        return hasGun;
    }

    public void setHasGun(boolean hasGun) {
        this.hasGun = hasGun;
    }

    public boolean isFreeParking() {
        return freeParking;
    }

    public void setFreeParking(boolean freeParking) {
        this.freeParking = freeParking;
    }

    public boolean isServiceAllTime() {
        return serviceAllTime;
    }

    public void setServiceAllTime(boolean serviceAllTime) {
        this.serviceAllTime = serviceAllTime;
    }

    public int getKw() {
        return kw;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    /**
     * Returns the stored array itself, so changes to it alter this object's filter state; it may
     * be null.
     */
    public String[] getCpsIds() {
        return cpsIds;
    }

    public void setCpsIds(String[] cpsIds) {
        this.cpsIds = cpsIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /**
     * Worked example: a new instance has every boolean false, every int 0 and cpsIds null, so only
     * openType passes its >= 0 test and getCnt returns 1. Setting openType to -1 drops the count
     * to 0, and with every filter active the result is 9.
     */
    @Override
    public int getCnt() {
        int cnt = 0;
        if (hasGun) cnt++;
        if (freeParking) cnt++;
        if (serviceAllTime) cnt++;
        if (chargeType > 0) cnt++;
        if (kw > 0) cnt++;
        if (cpsIds != null && cpsIds.length > 0) cnt++;
        if (type > 0) cnt++;
        if (equipmentType > 0) cnt++;
        if (openType >= 0) cnt++;
        return cnt;
    }

    /**
     * 是否保留选项
     */
    private boolean saveOptions;

    @Override
    public void setSaveOptions(boolean saveOptions) {
        this.saveOptions = saveOptions;
    }

    @Override
    public boolean isSaveOptions() {
        return this.saveOptions;
    }

    public FilterOptionsPub() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes and read back as true for any nonzero byte. The
        // field order here must match the Parcel constructor exactly.
        dest.writeByte(this.hasGun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.freeParking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.serviceAllTime ? (byte) 1 : (byte) 0);
        dest.writeInt(this.kw);
        dest.writeInt(this.chargeType);
        // writeStringArray accepts null, and createStringArray then returns null, so an unset
        // operator list stays unset after the round trip.
        dest.writeStringArray(this.cpsIds);
        dest.writeInt(this.type);
        dest.writeInt(this.equipmentType);
        dest.writeInt(this.openType);
        // saveOptions is written last, matching its read at the end of the Parcel constructor.
        dest.writeByte(this.saveOptions ? (byte) 1 : (byte) 0);
    }

    protected FilterOptionsPub(Parcel in) {
        this.hasGun = in.readByte() != 0;
        this.freeParking = in.readByte() != 0;
        this.serviceAllTime = in.readByte() != 0;
        this.kw = in.readInt();
        this.chargeType = in.readInt();
        this.cpsIds = in.createStringArray();
        this.type = in.readInt();
        this.equipmentType = in.readInt();
        this.openType = in.readInt();
        this.saveOptions = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FilterOptionsPub> CREATOR = new Parcelable.Creator<FilterOptionsPub>() {
        @Override
        public FilterOptionsPub createFromParcel(Parcel source) {
            return new FilterOptionsPub(source);
        }

        @Override
        public FilterOptionsPub[] newArray(int size) {
            return new FilterOptionsPub[size];
        }
    };
}
