package cn.ixlalor.wantease.app;

/**
 * Values that screens set and read without a Context.
 */
public class AppConfig {

    /**
     * Every field starts at its Java default (0, 0f or null) until a screen sets it.
     */
    public static float displayScale;

    public static String userToken;

    public static int dataVersion;

    public static int pageCount;

    /**
     * Set once in MyApplication.onCreate. It is the width in pixels at launch.
     */
    public static int screenWidth;
}
