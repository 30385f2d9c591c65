package com.facebook.drawee.drawable;

/**
 * Stand-in for Fresco's ScalingUtils: the scale types the app uses, named as ImageView's.
 */
public class ScalingUtils {

    public enum ScaleType {
        CENTER_CROP, FIT_CENTER, FIT_XY
    }
}
