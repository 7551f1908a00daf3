// Stand-in for the AMap location SDK client: one fix from LocationManager's last known locations, named by Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;
    private static final int ERROR_MOCK = 15;

    private final Context mContext;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        // The fix is found on the calling thread, including the Geocoder lookup, and is delivered
        // only once. The AMap SDK locates in the background and repeats at the option's interval
        // unless set to locate once.
        final AMapLocation result = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(result);
                }
            }
        });
    }

    /** A destroyed client delivers no fix, not even one already on its way. */
    public void onDestroy() {
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : providers()) {
                // Only cached last known fixes are read and no new fix is requested, unlike the
                // AMap SDK.
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return error(ERROR_NO_PERMISSION, "缺少定位权限");
        }
        if (newest == null) {
            return error(ERROR_NO_FIX, "获取不到定位结果");
        }
        if (newest.isFromMockProvider() && !mOption.isMockEnable()) {
            return error(ERROR_MOCK, "模拟位置不可用");
        }
        AMapLocation location = new AMapLocation(newest);
        if (mOption.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    location.setCity(address.getLocality());
                    location.setProvince(address.getAdminArea());
                    location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                }
            } catch (IOException e) {
                // The fix is still delivered, without its address.
            }
        }
        return location;
    }

    private String[] providers() {
        switch (mOption.getLocationMode()) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
