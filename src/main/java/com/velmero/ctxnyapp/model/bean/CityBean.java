/*
 * Holds a city name with its district list, both returned as stored.
 */
package com.velmero.ctxnyapp.model.bean;

import java.util.ArrayList;

/**
 * 市 (assets/loc_city.json); cityList holds its districts.
 */
public class CityBean {

    String name;
    ArrayList<DistrictBean> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    /**
     * Returns the raw name, so a bean without one gives null here.
     */
    @Override
    public String toString() {
        return name;
    }
}
