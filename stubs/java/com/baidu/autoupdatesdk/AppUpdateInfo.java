// Stand-in for the Baidu update SDK AppUpdateInfo: the offered version, its change log and where to fetch it.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
    private final String mAppVersionName;
    private final String mAppChangeLog;
    private final String mAppUrl;

    public AppUpdateInfo(String appVersionName, String appChangeLog, String appUrl) {
        mAppVersionName = appVersionName;
        mAppChangeLog = appChangeLog;
        mAppUrl = appUrl;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }

    public String getAppChangeLog() {
        return mAppChangeLog;
    }

    public String getAppUrl() {
        return mAppUrl;
    }
}
