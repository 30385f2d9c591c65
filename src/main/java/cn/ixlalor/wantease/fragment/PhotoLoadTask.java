package cn.ixlalor.wantease.fragment;

/**
 * Runnable that tells PhotoFragment's refreshScrollView its refresh has completed when run.
 */
class PhotoLoadTask implements Runnable {
    final PhotoFragment fragment;

    PhotoLoadTask(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.refreshScrollView.onRefreshComplete();
    }
}
