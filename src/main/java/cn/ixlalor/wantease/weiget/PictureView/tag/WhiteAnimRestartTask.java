/*
 * Rewinds whiteAnim, clears the listener's view and starts the black animation on blackIconOne,
 * the step after white.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

class WhiteAnimRestartTask implements Runnable {

    final WhiteAnimListener listener;

    WhiteAnimRestartTask(WhiteAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.clearAnimation();
        listener.tagView.whiteAnim.reset();
        listener.tagView.playBlackAnim(listener.tagView.blackIconOne);
    }
}
