// Stand-in for the Umeng share SDK image: a picture from a resource or a URL, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int mResId;
    private final String mUrl;
    private UMImage mThumb;

    public UMImage(Context context, int resId) {
        mResId = resId;
        mUrl = null;
    }

    public UMImage(Context context, String url) {
        mResId = 0;
        mUrl = url;
    }

    public int getResId() {
        return mResId;
    }

    public String getUrl() {
        return mUrl;
    }

    public UMImage getThumb() {
        return mThumb;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
