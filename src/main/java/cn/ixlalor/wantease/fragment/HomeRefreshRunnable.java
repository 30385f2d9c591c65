/*
 * When run, ends HomeFragment's pull-to-refresh animation; it holds no other state.
 */
package cn.ixlalor.wantease.fragment;

class HomeRefreshRunnable implements Runnable {
    final HomeFragment owner;

    HomeRefreshRunnable(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void run() {
        this.owner.pullRefresh.onRefreshComplete();
    }
}
