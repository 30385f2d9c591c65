/*
 * Rewinds hideAnim, clears the listener's view and starts the white animation on the tag's current
 * icon, the step after hide.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

class HideAnimRestartTask implements Runnable {

    final HideAnimListener listener;

    HideAnimRestartTask(HideAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.clearAnimation();
        listener.tagView.hideAnim.reset();
        listener.tagView.playWhiteAnim(listener.tagView.currentIcon);
    }
}
