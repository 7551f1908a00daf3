/*
 * Holds one city with its code, name and coordinates. The preferences helper stores it as JSON and
 * supplies a fallback city when none is stored.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * 默认/上次定位城市, kept in the preferences.
 */
public class DefaultLoacationCity {

    String cityCode;
    String city;
    /**
     * Latitude and longitude are boxed so that an absent value stays null in storage; the getters
     * turn null into 0.0.
     */
    Double lat;
    Double lng;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLat() {
        return lat == null ? new Double(0.0) : lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng == null ? new Double(0.0) : lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
