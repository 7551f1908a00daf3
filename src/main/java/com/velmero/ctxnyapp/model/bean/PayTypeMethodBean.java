/*
 * Holds one payment option as a mutable bean that Android can pass between components as a
 * Parcelable. Setters fill the fields, and writeToParcel flattens them into a Parcel. The
 * protected Parcel constructor, reached through CREATOR, rebuilds the object by reading the same
 * fields back in the same sequence. Only getTypeStr and getWalletAmount turn null into an empty
 * string; every other getter returns the field as stored.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付方式   实体类
 */
public class PayTypeMethodBean implements Parcelable {

    private int id;
    /**
     * Boxed so a missing icon can stay null; writeValue and readValue carry that null across the
     * Parcel, while the int fields always arrive as numbers, 0 if never set.
     */
    private Integer payIcon;
    private String name;
    /**
     * Also boxed and nullable, and sent with writeValue and readValue for the same reason as
     * payIcon.
     */
    private Integer type;
    private int status;
    private String desc;
    private int sort;
    private int iconSelected;  // 选中图标
    private int iconNormal;  // 未选中图标

    /**
     * Returns an empty string in place of null so callers can display or compare it without a null
     * check; the stored field itself stays null.
     */
    public String getTypeStr() {
        return typeStr == null ? "" : typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    /**
     * Declared after its accessors but parcelled in the middle of the sequence, directly after
     * type.
     */
    private String typeStr;
    private String walletAmount;

    public String getWalletAmount() {
        return walletAmount == null ? "" : walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(int iconSelected) {
        this.iconSelected = iconSelected;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPayIcon() {
        return payIcon;
    }

    public void setPayIcon(Integer payIcon) {
        this.payIcon = payIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PayTypeMethodBean() {
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the Parcel layout and differs from declaration order:
        // walletAmount follows name, and typeStr follows type. The Parcel constructor must read in
        // exactly this sequence, since a Parcel stores no field names and one mismatch shifts
        // every later value.
        dest.writeInt(this.id);
        dest.writeValue(this.payIcon);
        dest.writeString(this.name);
        dest.writeString(this.walletAmount);
        dest.writeValue(this.type);
        dest.writeString(this.typeStr);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
        dest.writeInt(this.sort);
        dest.writeInt(this.iconSelected);
        dest.writeInt(this.iconNormal);
    }

    /**
     * Mirrors writeToParcel step for step; readValue with Integer's class loader yields either a
     * boxed Integer or null, matching what writeValue stored.
     */
    protected PayTypeMethodBean(Parcel in) {
        this.id = in.readInt();
        this.payIcon = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.walletAmount = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.typeStr = in.readString();
        this.desc = in.readString();
        this.status = in.readInt();
        this.sort = in.readInt();
        this.iconSelected = in.readInt();
        this.iconNormal = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray lets it build
     * arrays of this type.
     */
    public static final Creator<PayTypeMethodBean> CREATOR = new Creator<PayTypeMethodBean>() {
        @Override
        public PayTypeMethodBean createFromParcel(Parcel source) {
            return new PayTypeMethodBean(source);
        }

        @Override
        public PayTypeMethodBean[] newArray(int size) {
            return new PayTypeMethodBean[size];
        }
    };
}
