package com.facebook.imagepipeline.image;

/**
 * Stand-in for Fresco's ImageInfo, used here only as a listener's type argument.
 */
public interface ImageInfo {
}
