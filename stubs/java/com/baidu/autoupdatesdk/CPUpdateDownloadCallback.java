// Stand-in for the Baidu update SDK download callback: progress and outcome of fetching the package.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {
    void onStart();

    void onPercent(int percent, long rcvLen, long fileSize);

    void onDownloadComplete(String apkPath);

    void onFail(Throwable error, String content);

    void onStop();
}
