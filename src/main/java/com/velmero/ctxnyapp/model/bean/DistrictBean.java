/*
 * One district parsed from JSON; its name is also its display text and may be null.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * 区（县） (assets/loc_city.json)
 */
public class DistrictBean {

    String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
