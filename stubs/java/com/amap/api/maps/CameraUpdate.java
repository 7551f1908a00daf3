// Stand-in for the AMap SDK CameraUpdate: a change applied to the map's camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final LatLng mTarget;
    private final float mZoom;
    private final float mZoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        mTarget = target;
        mZoom = zoom;
        mZoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition from) {
        LatLng target = mTarget != null ? mTarget : from.target;
        float zoom = Float.isNaN(mZoom) ? from.zoom + mZoomBy : mZoom;
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}
