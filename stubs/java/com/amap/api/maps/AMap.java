// Stand-in for the AMap SDK map controller: keeps the markers and the camera, and calls the click listeners.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMapClickListener mMapClickListener;
    private OnMarkerClickListener mMarkerClickListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    void setCameraPosition(CameraPosition camera) {
        mCamera = camera;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.apply(mCamera);
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once, unlike the AMap SDK, which animates the move.
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (MarkerOptions option : options) {
            Marker marker = addMarker(option);
            added.add(marker);
            bounds.include(marker.getPosition());
        }
        if (moveToCenter) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public List<Marker> getMapScreenMarkers() {
        // Every added marker is returned, on screen or not, unlike the AMap SDK, which returns
        // only those in the visible area.
        return new ArrayList<>(mMarkers);
    }

    public void clear() {
        mMarkers.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** A tap on the map at the given point (stand-in only, for tests). */
    public void tapMap(LatLng point) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(point);
        }
    }

    /** A tap on a marker shown on the map (stand-in only, for tests); false when nothing handled it. */
    public boolean tapMarker(Marker marker) {
        return mMarkers.contains(marker) && mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
