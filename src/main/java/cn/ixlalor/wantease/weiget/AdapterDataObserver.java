/*
 * Relays adapter notifications to HorizontalListView. A change only sets dataChanged under the
 * view's lock so the next layout pass can act on it. Invalidation resets the list first; both
 * cases then request a redraw and a relayout.
 */
package cn.ixlalor.wantease.weiget;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    AdapterDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }

}
