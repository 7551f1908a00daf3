/*
 * Carries the filter and sort settings for a station search and moves them between Android
 * components as a Parcelable. All fields are nullable boxed values or Strings and stay null until
 * set. Getters turn null into 0, 0.0 or "", so readers always get a non-null value, while the
 * Parcel methods carry the nulls unchanged. The object is a mutable holder: set the wanted
 * filters, then read them through the getters or parcel the whole object.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电站 实体类 桩 搜索条件 list
 */
public class PileStubSearch implements Parcelable {

    /**
     * Package-private fields that classes in this package can read raw; only the getters apply
     * defaults.
     */
    String city;
    Integer orderType;
    String keywords;
    Integer hasGun;
    /**
     * powerLow and powerHigh are stored independently with no ordering enforced between them; each
     * reads as 0 when unset, so an unset pair reads as 0 to 0.
     */
    Integer powerLow;
    Integer powerType;
    Integer powerHigh;
    Integer parkingFree;
    Integer serviceAllTime;
    Integer gisType;
    /**
     * lng and lat are separate nullable Doubles; an unset position reads as (0.0, 0.0) through the
     * getters.
     */
    Double lng;
    Double lat;
    String operatorId;
    /**
     * Kept as a String with no format imposed here; null reads as "".
     */
    String lastQueryTime;
    Integer equipmentType;
    Integer openType;

    /**
     * Returns 0 for null, so through the getter an unset filter looks the same as one explicitly
     * set to 0; the raw field and the Parcel still keep the difference.
     */
    public Integer getPowerType() {
        return powerType == null ? new Integer(0) : powerType;
    }

    public void setPowerType(Integer powerType) {
        this.powerType = powerType;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getOrderType() {
        return orderType == null ? new Integer(0) : orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getKeywords() {
        return keywords == null ? "" : keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getHasGun() {
        return hasGun == null ? new Integer(0) : hasGun;
    }

    public void setHasGun(Integer hasGun) {
        this.hasGun = hasGun;
    }

    public Integer getPowerLow() {
        return powerLow == null ? new Integer(0) : powerLow;
    }

    public void setPowerLow(Integer powerLow) {
        this.powerLow = powerLow;
    }

    public Integer getPowerHigh() {
        return powerHigh == null ? new Integer(0) : powerHigh;
    }

    public void setPowerHigh(Integer powerHigh) {
        this.powerHigh = powerHigh;
    }

    public Integer getParkingFree() {
        return parkingFree == null ? new Integer(0) : parkingFree;
    }

    public void setParkingFree(Integer parkingFree) {
        this.parkingFree = parkingFree;
    }

    public Integer getServiceAllTime() {
        return serviceAllTime == null ? new Integer(0) : serviceAllTime;
    }

    public void setServiceAllTime(Integer serviceAllTime) {
        this.serviceAllTime = serviceAllTime;
    }

    public Integer getGisType() {
        return gisType == null ? new Integer(0) : gisType;
    }

    public void setGisType(Integer gisType) {
        this.gisType = gisType;
    }

    public Double getLng() {
        return lng == null ? new Double(0.0) : lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat == null ? new Double(0.0) : lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getOperatorId() {
        return operatorId == null ? "" : operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getLastQueryTime() {
        return lastQueryTime == null ? "" : lastQueryTime;
    }

    public void setLastQueryTime(String lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public Integer getEquipmentType() {
        return equipmentType == null ? new Integer(0) : equipmentType;
    }

    public void setEquipmentType(Integer equipmentType) {
        this.equipmentType = equipmentType;
    }

    public Integer getOpenType() {
        return openType == null ? new Integer(0) : openType;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }

    public PileStubSearch() {
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in declaration order. The constructor must read in this same order, because a
        // Parcel stores only values in sequence and one slip shifts every later field.
        dest.writeString(this.city);
        dest.writeValue(this.orderType);
        dest.writeString(this.keywords);
        dest.writeValue(this.hasGun);
        dest.writeValue(this.powerLow);
        dest.writeValue(this.powerType);
        dest.writeValue(this.powerHigh);
        dest.writeValue(this.parkingFree);
        dest.writeValue(this.serviceAllTime);
        dest.writeValue(this.gisType);
        dest.writeValue(this.lng);
        dest.writeValue(this.lat);
        dest.writeString(this.operatorId);
        dest.writeString(this.lastQueryTime);
        dest.writeValue(this.equipmentType);
        dest.writeValue(this.openType);
    }

    /**
     * Restores raw values, nulls included, without getter defaults; each readValue cast matches
     * the boxed type written for that slot, either Integer or Double.
     */
    protected PileStubSearch(Parcel in) {
        this.city = in.readString();
        this.orderType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.keywords = in.readString();
        this.hasGun = (Integer) in.readValue(Integer.class.getClassLoader());
        this.powerLow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.powerType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.powerHigh = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingFree = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceAllTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gisType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.operatorId = in.readString();
        this.lastQueryTime = in.readString();
        this.equipmentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.openType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Static creator Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PileStubSearch> CREATOR = new Parcelable.Creator<PileStubSearch>() {
        @Override
        public PileStubSearch createFromParcel(Parcel source) {
            return new PileStubSearch(source);
        }

        @Override
        public PileStubSearch[] newArray(int size) {
            return new PileStubSearch[size];
        }
    };
}
