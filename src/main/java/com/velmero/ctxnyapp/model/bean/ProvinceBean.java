/*
 * One province parsed from JSON, holding its cities.
 */
package com.velmero.ctxnyapp.model.bean;

import java.util.ArrayList;

/**
 * 省 (assets/loc_city.json); the picker shows toString().
 */
public class ProvinceBean {

    String name;
    ArrayList<CityBean> cityList;

    public String getName() {
        return name;
    }

    /**
     * May be null when the JSON has no city list; the list itself is returned, not a copy.
     */
    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
