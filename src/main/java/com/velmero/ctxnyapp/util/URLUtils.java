/*
 * Builds full image URLs by adding the site root to relative server paths.
 */
package com.velmero.ctxnyapp.util;

import android.text.TextUtils;

import com.velmero.ctxnyapp.base.Constants;

/**
 * Image paths from the server are site-root relative; http(s) URLs and empty values pass through.
 */
public class URLUtils {

    public static String getURL(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // The leading slash is added only when missing, so "img/a.png" and "/img/a.png" both
        // become "/img/a.png".
        return Constants.getCompleteUrlLink(path.startsWith("/") ? path : "/" + path);
    }
}
