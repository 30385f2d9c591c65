package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * When the black (show) animation of a tag icon ends, the next step of the icon cycle is posted on the tag's
 * handler.
 */
class ShowAnimListener implements Animation.AnimationListener {

    final TagView tagView;
    final ImageView view;

    ShowAnimListener(TagView tagView, ImageView view) {
        this.tagView = tagView;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the next step until this callback has returned. The task can reach both
        // tagView and view through this listener.
        tagView.handler.post(new ShowAnimRestartTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
