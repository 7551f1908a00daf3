/*
 * Holds one delivery address and moves it between components as a Parcelable. Getters turn null
 * strings into "" and a null isDefault into 0, and getFullAddress builds the address from its
 * parts when no full text is stored. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址 实体类
 */
public class AddressBean implements Parcelable {

    /**
     * Fields may be null; only the getters guarantee non-null values.
     */
    String id;
    String province;
    String city;
    String area;
    String address;
    String fullAddress;
    String name;
    String phone;
    /**
     * 1 is the default address.
     */
    Integer isDefault = 0;

    /**
     * id has no setter, so it is set only by the Parcel constructor or by code that writes fields
     * directly.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * With no stored full text it joins the parts: province "A", city "B", area "C", address "D"
     * give "ABCD", and a null part adds nothing.
     */
    public String getFullAddress() {
        return fullAddress == null || fullAddress.isEmpty()
                ? getProvince() + getCity() + getArea() + getAddress() : fullAddress;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Never returns null, so callers can compare against 1 without a null check.
     */
    public Integer getIsDefault() {
        return isDefault == null ? new Integer(0) : isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Declared because the Parcel constructor would otherwise leave no no-argument constructor.
     */
    public AddressBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order.
        dest.writeString(this.id);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.fullAddress);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        // writeValue keeps a null Integer as null, where writeInt could not.
        dest.writeValue(this.isDefault);
    }

    /**
     * Must read exactly in writeToParcel's order; a swap would put values in the wrong fields.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.fullAddress = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        // The Integer class loader lets readValue rebuild the boxed value or null.
        this.isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required by Parcelable for rebuilding the object from a parcel.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
