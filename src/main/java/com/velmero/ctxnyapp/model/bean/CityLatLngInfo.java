/*
 * Holds one served city with its code, pinyin and coordinates, passed between components as a
 * Parcelable. Getters turn a null name or pinyin into "" and null coordinates into 0.0, while
 * getCode returns the raw value. The parcel keeps all six fields in one fixed order on both sides.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市 实体类: name, code, pinyin and GCJ-02 centre of a city served.
 */
public class CityLatLngInfo implements Parcelable {

    String name;
    String code;
    String pinYin;
    /**
     * Has a setter and travels in the parcel, with no getter.
     */
    String city;
    Double gisGcj02Lat;
    Double gisGcj02Lng;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null, unlike the name and pinyin getters.
     */
    public String getCode() {
        return code;
    }

    public String getPinYin() {
        return pinYin == null ? "" : pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * A missing latitude reads as 0.0, so an unset city cannot be told from one at latitude 0.
     */
    public Double getGisGcj02Lat() {
        return gisGcj02Lat == null ? new Double(0.0) : gisGcj02Lat;
    }

    public void setGisGcj02Lat(Double gisGcj02Lat) {
        this.gisGcj02Lat = gisGcj02Lat;
    }

    /**
     * Same rule as the latitude: null reads as 0.0.
     */
    public Double getGisGcj02Lng() {
        return gisGcj02Lng == null ? new Double(0.0) : gisGcj02Lng;
    }

    public void setGisGcj02Lng(Double gisGcj02Lng) {
        this.gisGcj02Lng = gisGcj02Lng;
    }

    public CityLatLngInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.pinYin);
        dest.writeString(this.city);
        // writeValue keeps null coordinates as null instead of 0.0 in the parcel.
        dest.writeValue(this.gisGcj02Lat);
        dest.writeValue(this.gisGcj02Lng);
    }

    /**
     * Reads in writeToParcel's order; a mismatch would swap the strings or the coordinates.
     */
    protected CityLatLngInfo(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.pinYin = in.readString();
        this.city = in.readString();
        this.gisGcj02Lat = (Double) in.readValue(Double.class.getClassLoader());
        this.gisGcj02Lng = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Used by Parcelable to rebuild cities and make typed arrays.
     */
    public static final Parcelable.Creator<CityLatLngInfo> CREATOR = new Parcelable.Creator<CityLatLngInfo>() {
        @Override
        public CityLatLngInfo createFromParcel(Parcel source) {
            return new CityLatLngInfo(source);
        }

        @Override
        public CityLatLngInfo[] newArray(int size) {
            return new CityLatLngInfo[size];
        }
    };
}
