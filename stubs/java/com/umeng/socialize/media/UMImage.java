package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK's UMImage: the image, by URL, attached to a share.
 */
public class UMImage {

    /**
     * Keeps nothing from its arguments, unlike Umeng's UMImage, which holds the image for the
     * share.
     */
    public UMImage(Context context, String imageUrl) {
    }
}
