// Stand-in for the AMap SDK BitmapDescriptor: a marker icon, kept as a resource id or a bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int mResId;
    private final Bitmap mBitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        mResId = resId;
        mBitmap = bitmap;
    }

    public int getResId() {
        return mResId;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
