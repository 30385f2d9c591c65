package cn.ixlalor.wantease.fragment;

/**
 * Runs the delayed carpenter refresh through the owning listener's fragment.
 */
class ArtCircleRefreshTask implements Runnable {

    final ArtCircleRefreshListener2 listener;

    ArtCircleRefreshTask(ArtCircleRefreshListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshCarpenter();
    }
}
