package cn.ixlalor.wantease.weiget.PictureView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop box drawn over the photo. It keeps its rectangle in photo pixels (imageRect) and draws
 * it through the image matrix (drawRect); the outside is dimmed. It can be moved, or grown by an
 * edge, and never leaves the photo.
 */
class HighlightView {

    enum ModifyMode {None, Move, Grow}

    // Hit results of getHit: edges may combine, GROW_NONE means the touch missed the box.
    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = 1 << 1;
    static final int GROW_RIGHT_EDGE = 1 << 2;
    static final int GROW_TOP_EDGE = 1 << 3;
    static final int GROW_BOTTOM_EDGE = 1 << 4;
    static final int MOVE = 1 << 5;

    // How near to an edge, in screen pixels, a touch takes that edge.
    private static final float HYSTERESIS = 20F;
    // Smallest side of the box in photo pixels.
    private static final float MIN_SIDE = 25F;

    private final View view;
    Matrix matrix = new Matrix();
    /**
     * The crop box in photo pixels.
     */
    RectF imageRect;
    /**
     * The crop box on the screen.
     */
    Rect drawRect;
    private Rect boundsRect;
    boolean focused;
    private ModifyMode mode = ModifyMode.None;
    private boolean keepAspect;
    private float aspectRatio;

    private final Paint outlinePaint = new Paint();
    private final Paint dimPaint = new Paint();

    HighlightView(View view) {
        this.view = view;
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        dimPaint.setColor(Color.argb(125, 50, 50, 50));
    }

    /**
     * @param bounds     the photo's rectangle
     * @param cropRect   the first crop box, in photo pixels
     * @param keepAspect whether growing keeps the box's width to height ratio
     */
    void setup(Matrix m, Rect bounds, RectF cropRect, boolean keepAspect) {
        matrix = new Matrix(m);
        imageRect = cropRect;
        boundsRect = new Rect(bounds);
        this.keepAspect = keepAspect;
        // The ratio is fixed here, and a keepAspect growth holds the box to it.
        aspectRatio = imageRect.width() / imageRect.height();
        drawRect = computeLayout();
    }

    void setMode(ModifyMode mode) {
        // The view is redrawn only when the mode really changes.
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    void updateDrawRect() {
        drawRect = computeLayout();
    }

    private Rect computeLayout() {
        RectF r = new RectF(imageRect);
        matrix.mapRect(r);
        // Rounding gives whole screen pixels, so drawRect can be off by up to half a pixel from
        // imageRect.
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /**
     * The crop box in photo pixels, as saved.
     */
    Rect getCropRect() {
        // Casting truncates, e.g. 10.7 becomes 10, so the saved box can be up to a pixel smaller.
        return new Rect((int) imageRect.left, (int) imageRect.top, (int) imageRect.right, (int) imageRect.bottom);
    }

    int getHit(float x, float y) {
        Rect r = computeLayout();
        int hit = GROW_NONE;
        // A touch up to HYSTERESIS outside the box still takes an edge. A corner sets two edge
        // bits.
        boolean vertical = y >= r.top - HYSTERESIS && y < r.bottom + HYSTERESIS;
        boolean horizontal = x >= r.left - HYSTERESIS && x < r.right + HYSTERESIS;
        if (Math.abs(r.left - x) < HYSTERESIS && vertical) {
            hit |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < HYSTERESIS && vertical) {
            hit |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < HYSTERESIS && horizontal) {
            hit |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < HYSTERESIS && horizontal) {
            hit |= GROW_BOTTOM_EDGE;
        }
        // A move is taken only when no edge was hit and the touch is inside the box.
        if (hit == GROW_NONE && r.contains((int) x, (int) y)) {
            hit = MOVE;
        }
        return hit;
    }

    /**
     * Moves the box, or grows it by the touched edges, by a finger move of dx, dy screen pixels.
     */
    void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        // A box of zero size on screen would divide by zero below.
        if (edge == GROW_NONE || r.width() == 0 || r.height() == 0) {
            return;
        }
        // screen pixels to photo pixels
        float xDelta = dx * (imageRect.width() / r.width());
        float yDelta = dy * (imageRect.height() / r.height());
        if (edge == MOVE) {
            moveBy(xDelta, yDelta);
            return;
        }
        // A single edge grows the box only along its own axis.
        if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
            xDelta = 0;
        }
        if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
            yDelta = 0;
        }
        // For the left or top edge, a finger moving left or up grows the box, so the sign flips.
        growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * xDelta, ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * yDelta);
    }

    private void moveBy(float dx, float dy) {
        imageRect.offset(dx, dy);
        // These two shifts bring the box back inside the photo without changing its size.
        imageRect.offset(Math.max(0, boundsRect.left - imageRect.left), Math.max(0, boundsRect.top - imageRect.top));
        imageRect.offset(Math.min(0, boundsRect.right - imageRect.right), Math.min(0, boundsRect.bottom - imageRect.bottom));
        drawRect = computeLayout();
        view.invalidate();
    }

    /**
     * Grows each side by dx and dy (shrinks when negative), around the box's centre.
     */
    private void growBy(float dx, float dy) {
        // The width change sets the height change, e.g. ratio 2 and dx 10 give dy 5.
        if (keepAspect) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }
        RectF r = new RectF(imageRect);
        // This stops the box from growing wider than the photo. For example, bounds 1000, width
        // 900 and dx 80 become dx 50.
        if (dx > 0 && r.width() + 2 * dx > boundsRect.width()) {
            dx = (boundsRect.width() - r.width()) / 2F;
            if (keepAspect) {
                dy = dx / aspectRatio;
            }
        }
        if (dy > 0 && r.height() + 2 * dy > boundsRect.height()) {
            dy = (boundsRect.height() - r.height()) / 2F;
            if (keepAspect) {
                dx = dy * aspectRatio;
            }
        }
        // Negative insets push every side outwards, so the box grows around its centre.
        r.inset(-dx, -dy);
        if (r.width() < MIN_SIDE) {
            r.inset(-(MIN_SIDE - r.width()) / 2F, 0F);
        }
        // With aspect kept, the minimum height follows the minimum width, e.g. 12.5 for ratio 2.
        float minHeight = keepAspect ? MIN_SIDE / aspectRatio : MIN_SIDE;
        if (r.height() < minHeight) {
            r.inset(0F, -(minHeight - r.height()) / 2F);
        }
        // Growing around the centre can cross an edge, so the box is shifted back inside.
        if (r.left < boundsRect.left) {
            r.offset(boundsRect.left - r.left, 0F);
        } else if (r.right > boundsRect.right) {
            r.offset(boundsRect.right - r.right, 0F);
        }
        if (r.top < boundsRect.top) {
            r.offset(0F, boundsRect.top - r.top);
        } else if (r.bottom > boundsRect.bottom) {
            r.offset(0F, boundsRect.bottom - r.bottom);
        }
        imageRect.set(r);
        drawRect = computeLayout();
        view.invalidate();
    }

    void draw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // everything outside the box is dimmed
        canvas.drawRect(0, 0, width, drawRect.top, dimPaint);
        canvas.drawRect(0, drawRect.bottom, width, height, dimPaint);
        canvas.drawRect(0, drawRect.top, drawRect.left, drawRect.bottom, dimPaint);
        canvas.drawRect(drawRect.right, drawRect.top, width, drawRect.bottom, dimPaint);
        outlinePaint.setColor(focused ? Color.WHITE : Color.GRAY);
        canvas.drawRect(drawRect, outlinePaint);
    }
}
