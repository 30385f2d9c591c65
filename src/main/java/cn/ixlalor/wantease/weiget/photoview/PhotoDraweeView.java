package cn.ixlalor.wantease.weiget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image view of the photo pager: a drawee view that can be zoomed and moved with the fingers.
 */
public class PhotoDraweeView extends SimpleDraweeView implements PhotoViewController {

    private final PhotoViewAttacher attacher;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher makes itself this view's touch listener, so a touch listener set later
        // replaces the gestures.
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
