/*
 * Bundles a contact number, a payment type, a recharge limit and lists of cities, hot cities,
 * charge options and cspInfo entries, and passes them between Android components as a Parcelable.
 * The four lists start as empty ArrayLists, so a fresh instance yields empty lists, but setters
 * and unparcelling replace them with whatever they are given. writeToParcel and the Parcel
 * constructor must keep the same order for the seven values.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统信息  实体类
 */

public class SystemInfoBean implements Parcelable {
    String telephone;
    /**
     * Unlike telephone, payType has no null default in its getter, so getPayType can return null.
     */
    String payType;


    /**
     * Initialized to empty lists so an object built with the no-arg constructor has no null lists
     * until a setter or unparcelling replaces them.
     */
    List<CityLatLngInfo> cityList = new ArrayList<>();
    List<CityLatLngInfo> hotCityList = new ArrayList<>();
    List<optionInfo> chargeList = new ArrayList<>();
    /**
     * A primitive long written with writeLong; it cannot be null and reads as 0 until set.
     */
    long rechargeLimit = 0;
    List<cspInfo> cspList = new ArrayList<>();

    public List<CityLatLngInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityLatLngInfo> cityList) {
        // Stores the given reference as is, so passing null replaces the empty default list with
        // null.
        this.cityList = cityList;
    }

    public List<CityLatLngInfo> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<CityLatLngInfo> hotCityList) {
        this.hotCityList = hotCityList;
    }

    public List<optionInfo> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<optionInfo> chargeList) {
        this.chargeList = chargeList;
    }

    public long getRechargeLimit() {
        return rechargeLimit;
    }

    public void setRechargeLimit(long rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<cspInfo> getCspList() {
        return cspList;
    }

    public void setCspList(List<cspInfo> cspList) {
        this.cspList = cspList;
    }

    @Override
    public String toString() {
        // Prints each list through its elements' toString, with one field per line.
        return "SystemInfoBean{" +
                "cityList=" + cityList +
                "\n, hotCityList=" + hotCityList +
                "\n, chargeList=" + chargeList +
                "\n, rechargeLimit=" + rechargeLimit +
                "\n, telephone='" + telephone + '\'' +
                "\n, payType='" + payType + '\'' +
                "\n, cspList=" + cspList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these seven writes is the Parcel layout, and the constructor reads them
        // back in the same order; both city lists use the CityLatLngInfo creator.
        dest.writeTypedList(this.cityList);
        dest.writeTypedList(this.hotCityList);
        dest.writeTypedList(this.chargeList);
        dest.writeLong(this.rechargeLimit);
        dest.writeString(this.telephone);
        dest.writeString(this.payType);
        dest.writeTypedList(this.cspList);
    }

    public SystemInfoBean() {
    }

    protected SystemInfoBean(Parcel in) {
        // createTypedArrayList returns a new ArrayList that replaces the empty field initializer;
        // a list written as null comes back as null.
        this.cityList = in.createTypedArrayList(CityLatLngInfo.CREATOR);
        this.hotCityList = in.createTypedArrayList(CityLatLngInfo.CREATOR);
        this.chargeList = in.createTypedArrayList(optionInfo.CREATOR);
        this.rechargeLimit = in.readLong();
        this.telephone = in.readString();
        this.payType = in.readString();
        this.cspList = in.createTypedArrayList(cspInfo.CREATOR);
    }

    public static final Parcelable.Creator<SystemInfoBean> CREATOR = new Parcelable.Creator<SystemInfoBean>() {
        @Override
        public SystemInfoBean createFromParcel(Parcel source) {
            return new SystemInfoBean(source);
        }

        @Override
        public SystemInfoBean[] newArray(int size) {
            return new SystemInfoBean[size];
        }
    };
}
