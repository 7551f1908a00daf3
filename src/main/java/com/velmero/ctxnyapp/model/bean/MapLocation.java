/*
 * Stores a point's GCJ-02 latitude and longitude and a stub group name, and produces a BD-09 pair
 * on demand.
 */
package com.velmero.ctxnyapp.model.bean;

import com.velmero.ctxnyapp.util.MapUtils;

/**
 * 地图定位信息
 */
public class MapLocation {


    private double mapGcj02Lat;
    private double mapGcj02Lng;
    private String stubGroupName;


    public double getMapGcj02Lat() {
        return mapGcj02Lat;
    }

    public void setMapGcj02Lat(double mapGcj02Lat) {
        this.mapGcj02Lat = mapGcj02Lat;
    }

    public double getMapGcj02Lng() {
        return mapGcj02Lng;
    }

    public void setMapGcj02Lng(double mapGcj02Lng) {
        this.mapGcj02Lng = mapGcj02Lng;
    }


    /**
     * Returns null when unset; there is no empty-string default here.
     */
    public String getStubGroupName() {
        return stubGroupName;
    }

    public void setStubGroupName(String stubGroupName) {
        this.stubGroupName = stubGroupName;
    }

    /**
     * Recomputed on every call from the latitude, then the longitude, via MapUtils; nothing is
     * cached.
     */
    public double[] getBd09() {
        return MapUtils.amap2Baidu(mapGcj02Lat, mapGcj02Lng);
    }
}
