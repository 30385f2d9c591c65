/*
 * Passes item adapter changes on to the grid adapter, rebuilding rows before notifying so row
 * counts are current when the grid asks.
 */
package cn.ixlalor.wantease.weiget.asymmetricgridview;

import android.database.DataSetObserver;

/**
 * Rebuilds the grid's rows when the items change.
 */
class GridDataObserver extends DataSetObserver {

    final AsymmetricGridAdapter adapter;

    GridDataObserver(AsymmetricGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.buildRows();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.buildRows();
        adapter.notifyDataSetInvalidated();
    }
}
