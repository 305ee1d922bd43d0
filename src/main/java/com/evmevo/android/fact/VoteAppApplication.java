/*
 * Records the app's package name, version name and version code in static fields when the process
 * starts, then sets up the shared Universal Image Loader instance with memory and disk caching.
 * Both steps run in onCreate, before any activity can read the fields or load images.
 */
package com.evmevo.android.fact;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class VoteAppApplication extends Application {
    /**
     * These keep their defaults (0 and "") if the package lookup below fails.
     */
    public static int versionCode = 0;
    public static String packageName = "";
    public static String versionName = "";

    /**
     * The context parameter is not used; the configuration is built from getApplicationContext().
     * Every display call caches in memory and on disk unless it passes its own options. The memory
     * cache holds 8 * 1024 * 1024 = 8,388,608 bytes, and the disk cache holds at most 50 MiB or
     * 100 files.
     */
    private void initImagePipeline(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration imagePipelineConfig = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .memoryCache(new LruMemoryCache(8 * 1024 * 1024))
                .memoryCacheSize(8 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .build();
        // ImageLoader.getInstance() can only display images after this init call.
        ImageLoader.getInstance().init(imagePipelineConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // store package name as a static param
        packageName = getPackageName();
        // store package info into static params
        try {
            // Flag 0 asks for no extra package data. On NameNotFoundException the catch is empty,
            // so the version fields keep their defaults.
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        initImagePipeline(this);
    }
}
