package cn.ixlalor.wantease.utils;

import android.app.Activity;

/**
 * The screen size helpers of ScreenLayoutUtils, plus the screen width and height alone.
 */
public class ScreenUtils extends ScreenLayoutUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Activity activity) {
        // Both read the point from getScreenSize, x being the width and y the height.
        return getScreenSize(activity).x;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Activity activity) {
        return getScreenSize(activity).y;
    }
}
