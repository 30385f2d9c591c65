package cn.ixlalor.wantease.weiget.photoview;

/**
 * A zoomable photo view: it tells of taps on the view and of taps on the photo itself.
 */
public interface PhotoViewController {

    /**
     * PhotoViewAttacher calls this after onViewTap, on the same confirmed single tap.
     */
    interface OnPhotoTapListener {
        /**
         * @param displayRect where the photo is drawn now, in the view's coordinates
         */
        void onPhotoTap(android.graphics.RectF displayRect);
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener);

    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);
}
