/*
 * Shows the bitmap being cropped and draws every HighlightView over it, keeping each highlight's
 * matrix in step with the image matrix after layout, zoom, image changes, reset and panning.
 * Touches pick a highlight and pass drag deltas to it. The view then pans so the highlight stays
 * visible, and zooms to it when the finger lifts. The activity field must be set to a
 * CropActivity, as initViews does, because onTouchEvent casts it to read isSaving.
 */
package cn.ixlalor.wantease.weiget.PictureView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * 剪裁界面的View
 * 展示图片并绘制各HighlightView
 */
class CropImageView extends ImageViewTouchBase {
    Context activity;
    ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
    HighlightView activeView = null;
    /**
     * Edge code from getHit on touch-down; it is kept for every later move of the same gesture.
     */
    int activeEdge;
    float lastTouchX;
    float lastTouchY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.bitmapDisplayed.getBitmap() == null)
            return;
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(getImageMatrix());
            hv.updateDrawRect();
            // Only the focused highlight triggers a zoom on layout; the others just have their
            // matrix and draw rect refreshed.
            if (hv.focused) {
                zoomToHighlight(hv);
            }
        }
    }

    @Override
    protected void onZoomChanged(float scale, float centerX, float centerY) {
        super.onZoomChanged(scale, centerX, centerY);
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(getImageMatrix());
            hv.updateDrawRect();
        }
    }

    @Override
    protected void onImageChanged() {
        super.onImageChanged();
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(getImageMatrix());
            hv.updateDrawRect();
        }
    }

    @Override
    protected void onImageReset() {
        super.onImageReset();
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(getImageMatrix());
            hv.updateDrawRect();
        }
    }

    @Override
    protected void onPanned(float dx, float dy) {
        super.onPanned(dx, dy);
        for (int i = 0; i < highlightViews.size(); i++) {
            HighlightView hv = highlightViews.get(i);
            // Panning shifts each highlight's matrix by the same delta instead of copying the
            // image matrix.
            hv.matrix.postTranslate(dx, dy);
            hv.updateDrawRect();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(((CropActivity) activity).isSaving){
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < highlightViews.size(); i++) {
                    HighlightView hvv = highlightViews.get(i);
                    int edge = hvv.getHit(event.getX(), event.getY());
                    // The first highlight in list order whose getHit returns anything other than 1
                    // becomes active; the rest are not checked.
                    if (edge != 1) {
                        activeEdge = edge;
                        activeView = hvv;
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        activeView.setMode(HighlightView.ModifyMode.Move);
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (activeView != null) {
                    zoomToHighlight(activeView);
                    activeView.setMode(HighlightView.ModifyMode.None);
                }
                activeView = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (activeView != null) {
                    // The delta is measured from the previous event, not the touch-down point, so
                    // lastTouch is updated after every move.
                    activeView.handleMotion(activeEdge, event.getX() - lastTouchX, event.getY() - lastTouchY);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();

                    keepHighlightInView(activeView);
                }
                break;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Every lift recenters the image; during a move it recenters only at scale 1.
                center(true, true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (getScale() == 1)
                    center(true, true);
                break;
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    private void keepHighlightInView(HighlightView highlightView) {
        Rect viewRect = highlightView.drawRect;
        // A highlight past the left or top edge gives a positive shift; only when there is none is
        // the right or bottom overshoot (zero or negative) used. Example: a left of -30 against a
        // view left of 0 pans right by 30.
        int deltaX = Math.max(0, getLeft() - viewRect.left);
        int deltaXRight = Math.min(0, getRight() - viewRect.right);

        int deltaY = Math.max(0, getTop() - viewRect.top);
        int deltaYBottom = Math.min(0, getBottom() - viewRect.bottom);

        if (deltaX == 0)
            deltaX = deltaXRight;

        if (deltaY == 0)
            deltaY = deltaYBottom;

        if (deltaX != 0 || deltaY != 0)
            panBy(deltaX, deltaY);
    }

    private void zoomToHighlight(HighlightView highlightView) {
        Rect viewRect = highlightView.drawRect;
        float w = viewRect.width();
        float h = viewRect.height();
        float initialZoom = getScale();
        // The target zoom makes the highlight fill 60% of the tighter view dimension, never below
        // 1. Example: a 1000x1600 view, a 200x400 highlight and scale 1 give min(3, 2.4) = 2.4.
        // The relative change is 1.4/2.4 ≈ 0.58, so the view animates.
        float finalZoom = Math.max(1F, Math.min(getWidth() / w * 0.6F, getHeight() / h * 0.6F) * initialZoom);
        float zoom = Math.abs(finalZoom - initialZoom) / finalZoom;

        // Changes of 10% or less skip the animated zoom; the highlight is still panned into view.
        if (zoom > 0.1) {
            float[] coordinates = new float[]{highlightView.imageRect.centerX(), highlightView.imageRect.centerY()};
            getImageMatrix().mapPoints(coordinates);
            zoomTo(finalZoom, coordinates[0], coordinates[1], 300F);
        }

        keepHighlightInView(highlightView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < highlightViews.size(); i++) {
            highlightViews.get(i).draw(canvas);
        }
    }

    public void addHighlight(HighlightView highlightView) {
        highlightViews.add(highlightView);
        invalidate();
    }

    public void removeHighlight(HighlightView highlightView) {
        if(highlightViews.contains(highlightView)){
            highlightViews.remove(highlightView);
        }
        invalidate();
    }
}
