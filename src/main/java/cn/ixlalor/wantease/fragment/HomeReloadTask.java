/*
 * Ends the inspection list's pull-to-refresh animation by calling onRefreshComplete on insRefresh.
 */
package cn.ixlalor.wantease.fragment;

class HomeReloadTask implements Runnable {
    final AhomeFragment fragment;

    HomeReloadTask(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.insRefresh.onRefreshComplete();
    }
}
