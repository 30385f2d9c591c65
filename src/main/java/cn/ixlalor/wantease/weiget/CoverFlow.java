package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery that shows its items as a cover flow: the centred item faces the viewer and the others
 * turn away and shrink the further they are from the centre.
 */
@SuppressWarnings("deprecation")
public class CoverFlow extends Gallery {

    private static final int MAX_ROTATION = 40;
    /**
     * Negative z brings a centred item towards the viewer.
     */
    private static final int MAX_ZOOM = -120;

    private final Camera camera = new Camera();
    private int coverFlowCenter;

    public CoverFlow(Context context) {
        this(context, null);
    }

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centre of the area inside the padding: width 500 with 20 px padding each side gives 230
        // + 20 = 250.
        coverFlowCenter = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int childCenter = child.getLeft() + child.getWidth() / 2;
        int childWidth = child.getWidth();
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        int rotation = 0;
        // childWidth > 0 guards the division; a centred child keeps rotation 0.
        if (childWidth > 0 && childCenter != coverFlowCenter) {
            // The angle grows with the distance from the centre, one child width giving the maximum.
            rotation = (int) (((float) (coverFlowCenter - childCenter) / childWidth) * MAX_ROTATION);
            // A child 300 px wide, 150 px left of centre, turns 150 / 300 × 40 = 20°; at 600 px it
            // would be 80, clamped to 40.
            if (Math.abs(rotation) > MAX_ROTATION) {
                rotation = rotation < 0 ? -MAX_ROTATION : MAX_ROTATION;
            }
        }
        transformChild(child, t, rotation);
        return true;
    }

    private void transformChild(View child, Transformation t, int rotation) {
        camera.save();
        Matrix matrix = t.getMatrix();
        int height = child.getLayoutParams() != null ? child.getLayoutParams().height : child.getHeight();
        int width = child.getLayoutParams() != null ? child.getLayoutParams().width : child.getWidth();
        // Layout params may hold MATCH_PARENT or WRAP_CONTENT, which are not sizes, so the
        // measured size is used instead.
        if (height <= 0) {
            height = child.getHeight();
        }
        if (width <= 0) {
            width = child.getWidth();
        }
        // Items further from the centre move back, so they look smaller.
        camera.translate(0.0f, 0.0f, 100.0f);
        int rotationAngle = Math.abs(rotation);
        // Net z is 100 − 120 + 1.5 × angle: −20 at the centre, 10 at 20°, and 100 at the full 40°,
        // where this step is skipped.
        if (rotationAngle < MAX_ROTATION) {
            camera.translate(0.0f, 0.0f, MAX_ZOOM + rotationAngle * 1.5f);
        }
        camera.rotateY(rotation);
        camera.getMatrix(matrix);
        // Moving the child's centre to the origin and back makes it turn about its centre instead
        // of its left edge.
        matrix.preTranslate(-(width / 2), -(height / 2));
        matrix.postTranslate(width / 2, height / 2);
        // The camera is shared by all children, so its state is restored after each one.
        camera.restore();
    }
}
