// Stand-in for the AMap SDK TextureMapView: a plain view holding the map, which keeps markers and camera.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class TextureMapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.camera";

    private final AMap mMap = new AMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            mMap.setCameraPosition(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    public void onResume() {
        // This only invalidates, since the view draws no map, unlike the AMap SDK's view, which
        // resumes rendering here.
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
        mMap.setOnMapClickListener(null);
        mMap.setOnMarkerClickListener(null);
    }
}
