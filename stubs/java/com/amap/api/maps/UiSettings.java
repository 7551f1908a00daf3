// Stand-in for the AMap SDK UiSettings: keeps the map's control settings.
package com.amap.api.maps;

public final class UiSettings {
    private boolean mZoomControlsEnabled = true;
    private int mLogoBottomMargin;

    public void setZoomControlsEnabled(boolean enabled) {
        // The setting is only stored and no zoom buttons are drawn, unlike the AMap SDK.
        mZoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }

    public void setLogoBottomMargin(int margin) {
        mLogoBottomMargin = margin;
    }

    public int getLogoBottomMargin() {
        return mLogoBottomMargin;
    }
}
