/*
 * Forwards an item click in a list-type view to AddressActivity_.onItemClick; only the position is
 * passed on, and the item view and row id are dropped.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressActivity_ activity;

    AddressItemClickListener(AddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
