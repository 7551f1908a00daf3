/*
 * Builds intents for both AMap and Baidu Map up front and starts the first one that an installed
 * app can handle, trying AMap first; if neither app is installed, it shows a toast.
 */
package com.velmero.ctxnyapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velmero.ctxnyapp.widget.toast.ToastUtils;

/**
 * Route to a station in an installed map app: AMap takes the GCJ-02 pair, Baidu Map the BD-09 pair.
 */
public class NaviUtils {

    public static void navi(Context context, double gcjLat, double gcjLng, double bdLat, double bdLng, String name) {
        // A null name becomes empty, and encoding stops spaces, & or | in the name from breaking
        // the query.
        String dname = Uri.encode(name == null ? "" : name);
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + context.getPackageName() + "&dlat=" + gcjLat + "&dlon=" + gcjLng + "&dname=" + dname + "&dev=0&t=0"))
                .setPackage("com.autonavi.minimap");
        Intent baidu = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + bdLat + "," + bdLng + "|name:" + dname + "&coord_type=bd09ll&mode=driving"))
                .setPackage("com.baidu.BaiduMap");
        // setPackage limits resolution to that one app, so resolveActivity returns null when the
        // app is not installed.
        if (amap.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(amap);
        } else if (baidu.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(baidu);
        } else {
            ToastUtils.showLongToast(context, "请先安装高德地图或百度地图");
        }
    }
}
