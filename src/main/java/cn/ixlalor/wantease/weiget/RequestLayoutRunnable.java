/*
 * Wraps a HorizontalListView layout request in a Runnable so it can be posted and run later.
 */
package cn.ixlalor.wantease.weiget;

class RequestLayoutRunnable implements Runnable {
    final HorizontalListView listView;

    RequestLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
