package cn.ixlalor.wantease.weiget.asymmetricgridview;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.b.ItemListAdapter;
import cn.ixlalor.wantease.weiget.cursorgridview.MyAsymmetricGridView;

/**
 * Hands a click on one item of a grid row to the grid's item click listener, with the item's own
 * position.
 */
class GridItemClickListener implements View.OnClickListener {

    final MyAsymmetricGridView gridView;
    final ItemListAdapter itemAdapter;
    final int position;

    GridItemClickListener(MyAsymmetricGridView gridView, ItemListAdapter itemAdapter, int position) {
        this.gridView = gridView;
        this.itemAdapter = itemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the rows were built still gets the
        // click. The position is the item's, not the row's.
        AdapterView.OnItemClickListener listener = gridView.getItemClickListener();
        if (listener != null) {
            listener.onItemClick(gridView, v, position, itemAdapter.getItemId(position));
        }
    }
}
