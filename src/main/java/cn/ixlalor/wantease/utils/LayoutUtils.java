package cn.ixlalor.wantease.utils;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Sizes of the goods detail views, taken from ScreenLayoutUtils as the new goods detail page
 * uses them.
 */
public class LayoutUtils {

    /**
     * 规格弹框中的大图：屏幕宽度的四分之一见方
     */
    public static ViewGroup.LayoutParams resizeSpecPic(Activity activity, ViewGroup.LayoutParams params) {
        return ScreenLayoutUtils.sizeWidthDiv4SquareAlt(activity, params);
    }

    /**
     * 商品轮播图：屏幕宽度见方
     */
    public static ViewGroup.LayoutParams resizeBanner(Activity activity, ViewGroup.LayoutParams params) {
        return ScreenLayoutUtils.sizeFullWidthSquare(activity, params);
    }
}
