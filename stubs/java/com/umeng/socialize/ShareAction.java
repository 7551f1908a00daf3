// Stand-in for the Umeng share SDK action: shares a web page, reporting start and result to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction sLastShare;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMWeb mMedia;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    /** Stand-in only: the last action shared, for tests. */
    public static synchronized ShareAction getLastShare() {
        return sLastShare;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public UMWeb getMedia() {
        return mMedia;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        synchronized (ShareAction.class) {
            sLastShare = this;
        }
        if (mCallback == null) {
            return;
        }
        // Nothing is shared: onStart then onResult are posted to the main thread, never onError or
        // onCancel, whereas Umeng's share opens the chosen platform.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onStart(mPlatform);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onResult(mPlatform);
            }
        });
    }
}
