// Stand-in for the AMap SDK Marker: a marker kept on the map with its position, icon and z-index.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mMapMarkers;
    private final LatLng mPosition;
    private final float mZIndex;
    private BitmapDescriptor mIcon;

    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        mMapMarkers = mapMarkers;
        mPosition = options.mPosition;
        mIcon = options.mIcon;
        mZIndex = options.mZIndex;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public void remove() {
        mMapMarkers.remove(this);
    }
}
