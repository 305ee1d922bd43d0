package com.evmevo.android.fact;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.DisplayImageOptions;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfiguration;
import unnamed.afh;

public class VoteAppApplication extends Application {
    /**
     * These keep their defaults (0 and empty strings) until onCreate runs, and version code and
     * name stay at the defaults if the package lookup fails.
     */
    public static int versionCode = 0;
    public static String packageName = "";
    public static String versionName = "";

    private void initImagePipeline(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .a(true)
                .b(true)
                .a();
        ImageLoaderConfiguration imagePipelineConfig = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .a(options)
                .a(new afh(8 * 1024 * 1024))
                .a(8 * 1024 * 1024)
                .b(50 * 1024 * 1024)
                .d(100)
                .a();
        ImageLoader.getInstance().init(imagePipelineConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // store package name as a static param
        packageName = getPackageName();
        // store package info into static params
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Runs after the package fields are set, in the same onCreate that starts the process.
        initImagePipeline(this);
    }
}
