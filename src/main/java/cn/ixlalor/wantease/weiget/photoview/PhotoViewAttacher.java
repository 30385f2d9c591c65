/*
 * Zooms and pans a view by setting the view's own scale, pivot and translation. The constructor
 * makes this object the view's touch listener and feeds each event to both a scale detector and a
 * gesture detector. onScale and onDoubleTap go through setScale, and onScroll goes through
 * translateBy; both clamp against the shared scale field. Confirmed single taps go to the view tap
 * listener with touch coordinates and to the photo tap listener with the display rect.
 */
package cn.ixlalor.wantease.weiget.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Gives a view photo gestures: pinch to zoom (1 to 3 times), drag to move the zoomed photo,
 * double tap to zoom in or back, and single taps to its listeners.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Pinching clamps the scale to 1..3, and a double tap switches between 1 and 2.
     */
    private static final float MIN_SCALE = 1F;
    private static final float MID_SCALE = 2F;
    private static final float MAX_SCALE = 3F;

    private final View view;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private OnViewTapListener viewTapListener;
    private PhotoViewController.OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(View view) {
        this.view = view;
        gestureDetector = new GestureDetector(view.getContext(), this);
        gestureDetector.setOnDoubleTapListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnPhotoTapListener(PhotoViewController.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Where the photo is drawn now, in the coordinates of the view's parent.
     */
    public RectF getDisplayRect() {
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        // The view's matrix applies the current scale, pivot and translation to its bounds; e.g. a
        // 100x100 view at scale 2 pivoted at its centre maps to (-50,-50,150,150).
        view.getMatrix().mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the pager may not take the drag.
        if (v.getParent() != null) {
            // The parent is kept from intercepting only while zoomed, so at scale 1 a swipe still
            // turns the page.
            v.getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(view, e.getX(), e.getY());
        }
        if (photoTapListener != null) {
            photoTapListener.onPhotoTap(getDisplayRect());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // the touches are taken here, so a long press is handed on to the view's own listener
        view.performLongClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Below 2 it goes to 2, otherwise back to 1; e.g. 2.5 after a pinch returns to 1.
        setScale(scale < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scale > MIN_SCALE) {
            // Scrolling is ignored at scale 1. Distances are previous minus current, in the view's
            // scaled coordinates, hence the negation and the factor. Example: at scale 2 a finger
            // moving 10 screen px right gives distanceX -5, so the view moves 10 px.
            translateBy(-distanceX * scale, -distanceY * scale);
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The detector's factor is relative to the previous scale event, so it multiplies the
        // current scale.
        setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private void setScale(float newScale, float focusX, float focusY) {
        newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        view.setPivotX(focusX);
        view.setPivotY(focusY);
        view.setScaleX(newScale);
        view.setScaleY(newScale);
        scale = newScale;
        // At scale 1 the translation is reset so the photo returns to place; otherwise
        // translateBy(0, 0) re-clamps the old translation to the new, possibly smaller, limits.
        if (scale == MIN_SCALE) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        } else {
            translateBy(0, 0);
        }
    }

    /**
     * Moves the zoomed photo, never so far that an edge comes inside the view.
     */
    private void translateBy(float dx, float dy) {
        // Example: width 1000 at scale 3 gives maxX 1000; at scale 1 the limit is 0.
        float maxX = (scale - 1) * view.getWidth() / 2;
        float maxY = (scale - 1) * view.getHeight() / 2;
        view.setTranslationX(Math.max(-maxX, Math.min(maxX, view.getTranslationX() + dx)));
        view.setTranslationY(Math.max(-maxY, Math.min(maxY, view.getTranslationY() + dy)));
    }
}
