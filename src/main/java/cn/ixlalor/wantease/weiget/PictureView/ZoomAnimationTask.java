package cn.ixlalor.wantease.weiget.PictureView;

/**
 * One frame of an animated zoom: zooms to the scale due at this time and posts itself again until
 * the duration is over.
 */
class ZoomAnimationTask implements Runnable {

    final ImageViewTouchBase view;
    final float fromScale;
    final float toScale;
    final float centerX;
    final float centerY;
    final float durationMs;
    final long startTime = System.currentTimeMillis();

    ZoomAnimationTask(ImageViewTouchBase view, float fromScale, float toScale, float centerX, float centerY, float durationMs) {
        this.view = view;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.centerX = centerX;
        this.centerY = centerY;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        float currentMs = Math.min(durationMs, System.currentTimeMillis() - startTime);
        // The scale moves linearly: from 1 to 3 over 300 ms gives 2 at 150 ms. Time is clamped, so
        // the last frame lands exactly on toScale. A zero or negative duration jumps straight
        // there and is not posted again.
        float scale = durationMs <= 0 ? toScale : fromScale + (toScale - fromScale) * currentMs / durationMs;
        view.zoomTo(scale, centerX, centerY);
        if (currentMs < durationMs) {
            view.handler.post(this);
        }
    }
}
