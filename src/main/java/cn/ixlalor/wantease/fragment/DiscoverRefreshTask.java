/*
 * Runnable that, when run, tells the fragment's pull-to-refresh grid that its refresh is complete,
 * which stops the spinner.
 */
package cn.ixlalor.wantease.fragment;

class DiscoverRefreshTask implements Runnable {

    final DiscoverFragment fragment;

    DiscoverRefreshTask(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pullGridView.onRefreshComplete();
    }
}
