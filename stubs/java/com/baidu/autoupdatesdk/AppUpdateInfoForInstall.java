// Stand-in for the Baidu update SDK AppUpdateInfoForInstall: an update package already on the device.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    private final String mInstallPath;

    public AppUpdateInfoForInstall(String installPath) {
        mInstallPath = installPath;
    }

    public String getInstallPath() {
        return mInstallPath;
    }
}
