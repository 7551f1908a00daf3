/*
 * Holds the HTTP cache path and builds absolute page links on ApisApp.HOST.
 */
package com.velmero.ctxnyapp.base;

import com.velmero.ctxnyapp.model.http.api.ApisApp;

public class Constants {

    /**
     * HTTP cache directory; App must exist before this class initialises.
     */
    public static final String PATH_CACHE = App.getInstance().getCacheDir().getAbsolutePath() + "/NetCache";

    /**
     * A site-root path such as "/toaboutUs.do" as an absolute page URL on ApisApp.HOST.
     */
    public static String getCompleteUrlLink(String path) {
        // One leading slash is removed, so "/a.do" and "a.do" give the same link; a null path
        // throws.
        return ApisApp.HOST + (path.startsWith("/") ? path.substring(1) : path);
    }
}
