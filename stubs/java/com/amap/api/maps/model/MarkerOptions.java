// Stand-in for the AMap SDK MarkerOptions: position, icon and z-index of a marker to add.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng mPosition;
    BitmapDescriptor mIcon;
    float mZIndex;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }
}
