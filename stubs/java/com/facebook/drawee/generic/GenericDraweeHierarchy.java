package com.facebook.drawee.generic;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Stand-in for Fresco's GenericDraweeHierarchy: puts the placeholder, the loaded image (rounded
 * as asked), the retry or the failure image on the view, each with its scale type.
 */
public class GenericDraweeHierarchy {

    Drawable placeholder;
    ScalingUtils.ScaleType placeholderScaleType;
    Drawable failure;
    ScalingUtils.ScaleType failureScaleType;
    Drawable retry;
    ScalingUtils.ScaleType retryScaleType;
    ScalingUtils.ScaleType actualScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    RoundingParams rounding;

    public void showPlaceholder(ImageView view) {
        show(view, placeholder, placeholderScaleType);
    }

    /** Without a failure image the placeholder stays. */
    public void showFailure(ImageView view) {
        if (failure != null) show(view, failure, failureScaleType);
    }

    /** @return false when there is no retry image to show */
    public boolean showRetry(ImageView view) {
        if (retry == null) return false;
        show(view, retry, retryScaleType);
        return true;
    }

    public void showImage(ImageView view, Bitmap bitmap) {
        // This stub applies scale types by setting the ImageView's own scale type, while Fresco
        // does the scaling inside its drawable and leaves the view's scale type alone.
        view.setScaleType(ImageView.ScaleType.valueOf(actualScaleType.name()));
        // The bitmap appears at once, while Fresco fades the loaded image in by default.
        view.setImageBitmap(rounding == null ? bitmap : round(bitmap));
    }

    private static void show(ImageView view, Drawable drawable, ScalingUtils.ScaleType scaleType) {
        if (scaleType != null) view.setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
        view.setImageDrawable(drawable);
    }

    private Bitmap round(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        float radius = rounding.cornerRadius;
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (rounding.roundAsCircle) {
            // The circle is cut from the centre square of the image.
            int side = Math.min(width, height);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(width - side) / 2f, -(height - side) / 2f);
            shader.setLocalMatrix(matrix);
            width = height = side;
            radius = side / 2f;
        }
        Bitmap output = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (rounding.borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(rounding.borderColor);
            border.setStrokeWidth(rounding.borderWidth);
            float half = rounding.borderWidth / 2;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius - half, radius - half, border);
        }
        return output;
    }
}
