// Stand-in for the Baidu update SDK: no update unless a test offers one; downloads and installs the package.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class BDAutoUpdateSDK {
    private static AppUpdateInfo sOfferedInfo;
    private static AppUpdateInfoForInstall sOfferedInstall;

    private BDAutoUpdateSDK() {
    }

    /** Stand-in only: the next update check answers with this update (a test's own call). */
    public static synchronized void offerUpdate(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
        sOfferedInfo = info;
        sOfferedInstall = infoForInstall;
    }

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback, boolean silence) {
        final AppUpdateInfo info;
        final AppUpdateInfoForInstall infoForInstall;
        // Reading and clearing under the class lock lets one offer answer exactly one check. The
        // context and silence arguments go unused here, while the real SDK asks its update server.
        synchronized (BDAutoUpdateSDK.class) {
            info = sOfferedInfo;
            infoForInstall = sOfferedInstall;
            sOfferedInfo = null;
            sOfferedInstall = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(info, infoForInstall);
            }
        });
    }

    public static void cpUpdateDownload(Context context, final AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        final File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "update-" + info.getAppVersionName() + ".apk");
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(info.getAppUrl()).openConnection();
                    final long size = connection.getContentLengthLong();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        long received = 0;
                        int lastPercent = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            received += n;
                            final int percent = size > 0 ? (int) (received * 100 / size) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final long rcv = received;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onPercent(percent, rcv, size);
                                    }
                                });
                            }
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadComplete(apk.getAbsolutePath());
                            callback.onStop();
                        }
                    });
                } catch (final Exception e) {
                    apk.delete();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e, "下载失败");
                            callback.onStop();
                        }
                    });
                }
            }
        }).start();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void cpUpdateInstall(Context context, String apkPath) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
