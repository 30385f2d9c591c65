package cn.ixlalor.wantease.fragment;

/**
 * Runnable that puts PhotoFragment's brandListView into its refreshing state when run.
 */
class PhotoRefreshTask implements Runnable {
    final PhotoFragment fragment;

    PhotoRefreshTask(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.brandListView.setRefreshing();
    }
}
