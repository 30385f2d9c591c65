package cn.ixlalor.wantease.fragment;

/**
 * Runs the delayed article list refresh through the owning listener's fragment.
 */
class ArtCircleLoadMoreTask implements Runnable {

    final ArtCircleLoadMoreListener2 listener;

    ArtCircleLoadMoreTask(ArtCircleLoadMoreListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshArticleList();
    }
}
