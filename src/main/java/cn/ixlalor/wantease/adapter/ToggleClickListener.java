/*
 * Passes a click to the adapter's shareItem with the clicked view. The tap is ignored while the
 * adapter is in selection mode.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final InspectionListAdapter adapter;

    ToggleClickListener(InspectionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!this.adapter.selectionMode) {
            this.adapter.shareItem(view);
        }

    }
}
