/*
 * Holds the connector, operator and station names plus a conversion URI, and passes them between
 * components as a Parcelable. Each getter returns an empty string in place of null, while the
 * parcel keeps nulls as they are.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InputCodeExchangeInfoBean implements Parcelable {
    /**
     * 充电枪名称
     */
    String connectorName;

    /**
     * 运营商名称
     */
    String operatorName;

    /**
     * 充电站名称
     */
    String stationName;

    /**
     * 转换URL
     */
    String hlhtUri;

    public String getConnectorName() {
        return connectorName == null ? "" : connectorName;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public String getOperatorName() {
        return operatorName == null ? "" : operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getStationName() {
        return stationName == null ? "" : stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Returns the URI text as a plain string. No parsing or checking happens here, so an unset
     * value comes back as an empty string rather than null.
     */
    public String getHlhtUri() {
        return hlhtUri == null ? "" : hlhtUri;
    }

    public void setHlhtUri(String hlhtUri) {
        this.hlhtUri = hlhtUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings in a fixed order; the Parcel constructor reads them back in the same
        // order, so both sides must change together.
        dest.writeString(this.connectorName);
        dest.writeString(this.operatorName);
        dest.writeString(this.stationName);
        dest.writeString(this.hlhtUri);
    }

    /**
     * Leaves all four fields null, so the getters return empty strings until the fields are set.
     */
    public InputCodeExchangeInfoBean() {
    }

    protected InputCodeExchangeInfoBean(Parcel in) {
        this.connectorName = in.readString();
        this.operatorName = in.readString();
        this.stationName = in.readString();
        this.hlhtUri = in.readString();
    }

    public static final Parcelable.Creator<InputCodeExchangeInfoBean> CREATOR = new Parcelable.Creator<InputCodeExchangeInfoBean>() {
        @Override
        public InputCodeExchangeInfoBean createFromParcel(Parcel source) {
            return new InputCodeExchangeInfoBean(source);
        }

        @Override
        public InputCodeExchangeInfoBean[] newArray(int size) {
            return new InputCodeExchangeInfoBean[size];
        }
    };
}
