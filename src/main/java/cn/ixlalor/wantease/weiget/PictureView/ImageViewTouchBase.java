/*
 * Shows one bitmap in a matrix-scaled ImageView and lets subclasses zoom and pan it. The drawn
 * matrix is always baseMatrix (fit and centre) followed by suppMatrix (user zoom and pan), rebuilt
 * by getImageViewMatrix after each change. displayBitmap waits for a first layout when the view
 * has no width yet, and onLayout replays it. zoomTo and panBy change only suppMatrix, and center
 * pulls the image back into the view. Each change ends in one of the empty on... hooks.
 */
package cn.ixlalor.wantease.weiget.PictureView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows a bitmap fitted into the view (base matrix) and lets it be zoomed and
 * panned on top of that (supplementary matrix). Subclasses hear of each change through the
 * on... hooks.
 */
abstract class ImageViewTouchBase extends ImageView {

    /**
     * The bitmap shown, null before the first displayBitmap.
     */
    static class DisplayedBitmap {
        private Bitmap bitmap;

        Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * Caps how far fitting may enlarge a small bitmap: a 100x100 bitmap in a 1000x1000 view is
     * drawn at 300x300, not 1000x1000.
     */
    private static final float MAX_FIT_SCALE = 3F;

    final DisplayedBitmap bitmapDisplayed = new DisplayedBitmap();
    /**
     * Fits the bitmap to the view; it is rebuilt on each layout and on each displayBitmap.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and pan, so a relayout can refit baseMatrix and keep them.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch result of getImageViewMatrix; it is overwritten on each call, so callers must not
     * hold on to it.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    /**
     * Runs the frames of animated zooms on the thread that created the view.
     */
    final Handler handler = new Handler();
    /**
     * Upper bound for zoomTo, recomputed by each displayBitmap that gets past the width check.
     */
    private float maxZoom = 1F;
    private Bitmap pendingBitmap;
    private boolean pendingReset;
    private boolean pending;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // If displayBitmap was deferred, it is replayed now that the size is known. Otherwise an
        // existing bitmap is refitted to the new size while the user's zoom is kept.
        if (pending) {
            // displayBitmap came before the view had a size
            pending = false;
            displayBitmap(pendingBitmap, pendingReset);
            // Drops the reference once displayBitmap has taken the bitmap over.
            pendingBitmap = null;
        } else if (bitmapDisplayed.getBitmap() != null) {
            fitBaseMatrix(bitmapDisplayed.getBitmap(), baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Shows the bitmap fitted to the view; resetZoom also drops the zoom and pan.
     */
    public void displayBitmap(Bitmap bitmap, boolean resetZoom) {
        // With no width, fitBaseMatrix would have no size to fit into, so the arguments are stored
        // until onLayout.
        if (getWidth() <= 0) {
            pending = true;
            pendingBitmap = bitmap;
            pendingReset = resetZoom;
            return;
        }
        if (bitmap != null) {
            fitBaseMatrix(bitmap, baseMatrix);
        } else {
            baseMatrix.reset();
        }
        setImageBitmap(bitmap);
        bitmapDisplayed.bitmap = bitmap;
        if (resetZoom) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        // Must come after bitmapDisplayed is set, because computeMaxZoom reads the bitmap from
        // there.
        maxZoom = computeMaxZoom();
        if (resetZoom) {
            onImageReset();
        } else {
            onImageChanged();
        }
    }

    private void fitBaseMatrix(Bitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();
        // Example: a 2160x1080 bitmap in a 1080x1920 view gives min(0.5, 1.78, 3) = 0.5, so it is
        // drawn at 1080x540. It is then shifted by 0 across and (1920 - 540) / 2 = 690 down.
        float scale = Math.min(Math.min(viewWidth / w, viewHeight / h), MAX_FIT_SCALE);
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2F, (viewHeight - h * scale) / 2F);
    }

    private Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        // Base first, then supp, so zoom and pan work in view pixels on the already fitted image.
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    private float computeMaxZoom() {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return 1F;
        }
        float fw = (float) bitmap.getWidth() / getWidth();
        float fh = (float) bitmap.getHeight() / getHeight();
        // Example: a 2000x1000 bitmap in a 1000x1000 view gives max(2, 1) * 4 = 8. A bitmap
        // smaller than the view still gets at least 1.
        return Math.max(1F, Math.max(fw, fh) * 4);
    }

    /**
     * The zoom on top of the fitted size, 1 when not zoomed.
     */
    protected float getScale() {
        // Reads only the X scale. zoomTo scales X and Y alike, so this serves as the zoom factor.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that it fills the view where it can and is centred where it is
     * smaller than the view.
     */
    protected void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                // Smaller than the view: centre it. Otherwise close any gap at the top or bottom
                // edge. Example: height 500 in a 1000 view with top 100 gives deltaY = 250 - 100 =
                // 150.
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // Skips panBy when nothing moves, so onPanned fires only for a real shift.
        if (deltaX != 0 || deltaY != 0) {
            panBy(deltaX, deltaY);
        }
    }

    protected void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
        onPanned(dx, dy);
    }

    protected void zoomTo(float scale, float centerX, float centerY) {
        // Only the upper bound is clamped. The post-scale is relative to the current zoom: from 2
        // to 3 it scales by 1.5 about the given point.
        scale = Math.min(scale, maxZoom);
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // After zooming out, gaps at the edges may show; centring closes them before the hook
        // runs.
        center(true, true);
        onZoomChanged(scale, centerX, centerY);
    }

    /**
     * Zooms to scale around the point, step by step over durationMs.
     */
    protected void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        // The task interpolates from the current zoom to scale and calls the immediate zoomTo on
        // each frame, reposting itself on handler until durationMs has passed.
        handler.post(new ZoomAnimationTask(this, getScale(), scale, centerX, centerY, durationMs));
    }

    protected void onZoomChanged(float scale, float centerX, float centerY) {
    }

    protected void onImageChanged() {
    }

    protected void onImageReset() {
    }

    protected void onPanned(float dx, float dy) {
    }
}
