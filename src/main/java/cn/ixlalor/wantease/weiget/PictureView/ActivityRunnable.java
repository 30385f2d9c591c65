package cn.ixlalor.wantease.weiget.PictureView;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Runs on the main thread after face detection: puts the crop box on the photo, around the face
 * found or else a centred square of four fifths of the shorter side.
 */
class ActivityRunnable implements Runnable {

    final CropActivity activity;

    ActivityRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the activity is closing or has no photo, nothing is placed and isBusy is left as it
        // is.
        if (activity.isFinishing() || activity.bitmap == null) {
            return;
        }
        CropImageView view = activity.cropImageView;
        // A rotation starts over, so the box of the previous turn goes.
        view.highlightViews.clear();
        HighlightView hv = activity.extraHighlight;
        if (hv == null) {
            int width = activity.bitmap.getWidth();
            int height = activity.bitmap.getHeight();
            Rect bounds = new Rect(0, 0, width, height);
            // For example, 1000x600 gives side 480, left 260 and top 60.
            float side = Math.min(width, height) * 4 / 5F;
            float left = (width - side) / 2;
            float top = (height - side) / 2;
            hv = new HighlightView(view);
            hv.setup(view.getImageMatrix(), bounds, new RectF(left, top, left + side, top + side), true);
        } else {
            // The face box was built with the image matrix at detection time, so it is redrawn
            // through the current one.
            hv.matrix.set(view.getImageMatrix());
            hv.updateDrawRect();
        }
        hv.focused = true;
        view.addHighlight(hv);
        activity.cropHighlight = hv;
        // isBusy is cleared only once the box is in place.
        activity.isBusy = false;
    }
}
