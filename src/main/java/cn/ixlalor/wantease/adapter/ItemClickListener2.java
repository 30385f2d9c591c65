/*
 * Passes a tap to the adapter's showAddToFavorites with the clicked view. Taps are ignored while
 * the adapter is in selection mode.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final InspectionListAdapter adapter;

    ItemClickListener2(InspectionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!this.adapter.selectionMode) {
            this.adapter.showAddToFavorites(view);
        }

    }
}
