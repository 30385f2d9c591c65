/*
 * Opens the new-window screen from the first grid cell of HotWindowAdapter2, but does nothing
 * while that adapter is in edit mode.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewWindowActivity_;

class NewWindowClickListener2 implements View.OnClickListener {
    final HotWindowAdapter2 adapter;

    NewWindowClickListener2(HotWindowAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.editMode) {
            NewWindowActivity_.intent(adapter.activity).start();
        }
    }
}
