package cn.ixlalor.wantease.utils;

import android.graphics.Paint;

/**
 * 文字宽度测量
 */
public class TextMeasureUtils {

    /**
     * Width in pixels of text drawn at textSize pixels.
     */
    public static float getTextWidth(String text, float textSize) {
        // A fresh default Paint each call, so only textSize affects the width, not the typeface of
        // any view.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }
}
