/*
 * A lazily created singleton that empties Glide's caches and measures the disk cache by walking
 * its folder recursively.
 */
package com.velmero.ctxnyapp.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.velmero.ctxnyapp.base.App;

import java.io.File;

/**
 * Glide's image caches: memory (cleared on the main thread) and the disk folder
 * cacheDir/image_manager_disk_cache (cleared on a worker thread, waited for).
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    /**
     * Synchronized, so two first calls cannot create two instances.
     */
    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    public void clearImageAllCache() {
        final Context context = App.getInstance();
        // Glide allows clearMemory only on the main thread, so a call from any other thread leaves
        // the memory cache as it is.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
        // clearDiskCache must not run on the main thread, so it gets its own thread, and join
        // makes the caller wait until that thread finishes.
        Thread disk = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
        disk.start();
        try {
            disk.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns while the disk thread may still
            // be running.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Bytes held by the disk cache folder.
     */
    public long getFolderSize() {
        return getFolderSize(Glide.getPhotoCacheDir(App.getInstance()));
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts as an empty folder; a folder
        // holding files of 100 and 250 bytes sums to 350.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
