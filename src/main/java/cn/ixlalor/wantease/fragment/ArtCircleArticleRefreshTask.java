/*
 * Runnable posted by ArtCircleArticleRefreshListener that, once the delay ends, reloads the
 * article list of the fragment held by that listener.
 */
package cn.ixlalor.wantease.fragment;

/**
 * Runs the delayed article list refresh through the owning listener's fragment.
 */
class ArtCircleArticleRefreshTask implements Runnable {

    final ArtCircleArticleRefreshListener listener;

    ArtCircleArticleRefreshTask(ArtCircleArticleRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshArticleList();
    }
}
