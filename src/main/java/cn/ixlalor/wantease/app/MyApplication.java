package cn.ixlalor.wantease.app;

import android.app.Application;
import android.content.Context;

import cn.ixlalor.wantease.utils.AppStorageUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

/**
 * Holds the application context for toasts and the push token that logins send, and does the
 * one-time set-up that every screen expects.
 */
public class MyApplication extends Application {

    public static Context appContext;

    /**
     * Sent as device_tokens when not empty; no push service fills it in this build.
     */
    public static String pushDeviceToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // null until onCreate runs. Code that reads it earlier gets null.
        appContext = getApplicationContext();
        // Taken once at start. A later rotation does not update it.
        AppConfig.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppStorageUtils.createAppDirectories();
        // Runs before any activity, so image loading is set up before the first drawee view is
        // inflated.
        FrescoImageLoader.init(this);
    }
}
