// Stand-in for the AMap SDK LatLngBounds: the box around the included points (no corners when empty).
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static final class Builder {
        private double mSouth = Double.NaN;
        private double mWest;
        private double mNorth;
        private double mEast;

        public Builder include(LatLng point) {
            if (Double.isNaN(mSouth)) {
                mSouth = mNorth = point.latitude;
                mWest = mEast = point.longitude;
            } else {
                mSouth = Math.min(mSouth, point.latitude);
                mNorth = Math.max(mNorth, point.latitude);
                mWest = Math.min(mWest, point.longitude);
                mEast = Math.max(mEast, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(mSouth)) {
                return new LatLngBounds(null, null);
            }
            return new LatLngBounds(new LatLng(mSouth, mWest), new LatLng(mNorth, mEast));
        }
    }
}
