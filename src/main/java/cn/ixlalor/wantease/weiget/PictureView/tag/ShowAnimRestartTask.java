/*
 * Rewinds showAnim, clears the listener's view and starts the hide animation on blackIconTwo, the
 * step after black.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

class ShowAnimRestartTask implements Runnable {

    final ShowAnimListener listener;

    ShowAnimRestartTask(ShowAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.clearAnimation();
        listener.tagView.showAnim.reset();
        listener.tagView.playHideAnim(listener.tagView.blackIconTwo);
    }
}
