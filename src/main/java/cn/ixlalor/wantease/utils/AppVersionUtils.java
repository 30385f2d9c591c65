/*
 * Reads the app's version name and code from the package manager for the context's own package;
 * both getters share one lookup helper.
 */
package cn.ixlalor.wantease.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersionUtils {

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Any exception is caught and printed, leaving null as the result.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
