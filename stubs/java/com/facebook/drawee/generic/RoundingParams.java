package com.facebook.drawee.generic;

/**
 * Stand-in for Fresco's RoundingParams: a circle or a corner radius, with an optional border,
 * applied to the loaded bitmap alone.
 */
public class RoundingParams {

    public enum RoundingMethod {
        BITMAP_ONLY
    }

    boolean roundAsCircle;
    float cornerRadius;
    int borderColor;
    float borderWidth;

    public static RoundingParams fromCornersRadius(float radius) {
        RoundingParams params = new RoundingParams();
        params.cornerRadius = radius;
        return params;
    }

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    /** This stand-in always rounds the bitmap only, which is the one method the app asks for. */
    public RoundingParams setRoundingMethod(RoundingMethod method) {
        return this;
    }

    public RoundingParams setBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        return this;
    }
}
