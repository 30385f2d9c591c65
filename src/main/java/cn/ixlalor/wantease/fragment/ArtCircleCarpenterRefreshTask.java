/*
 * Runnable posted by ArtCircleCarpenterRefreshListener; when it runs, it calls refreshCarpenter on
 * the fragment that listener holds.
 */
package cn.ixlalor.wantease.fragment;

/**
 * Runs the delayed carpenter refresh through the owning listener's fragment.
 */
class ArtCircleCarpenterRefreshTask implements Runnable {

    final ArtCircleCarpenterRefreshListener listener;

    ArtCircleCarpenterRefreshTask(ArtCircleCarpenterRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshCarpenter();
    }
}
