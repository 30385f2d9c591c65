package com.facebook.imagepipeline.common;

/**
 * Stand-in for Fresco's ResizeOptions: the size an image is decoded down to, at least.
 */
public class ResizeOptions {

    public final int width;
    public final int height;

    /**
     * Zero or negative sizes are kept, unlike Fresco, which rejects them.
     */
    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
