/*
 * A Runnable posted by HomePullRefreshListener that, when run, asks that listener's HomeFragment
 * to load the next list page.
 */
package cn.ixlalor.wantease.fragment;

/**
 * HomeRefreshTask
 *
 *
 */
class HomeRefreshTask implements Runnable {
    final HomePullRefreshListener owner;

    HomeRefreshTask(HomePullRefreshListener homePullRefreshListener) {
        super();
        this.owner = homePullRefreshListener;
    }

    @Override
    public void run()
    {
        // The fragment is reached through the listener's owner field.
        this.owner.owner.loadNextPage();
    }
}
