/*
 * Passes each click, with the clicked view, to DesignerStoreDetailActivity_.onClick, so the
 * activity's own handler serves the views this listener is set on.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class DesignerStoreDetailClickListener implements View.OnClickListener {

    final DesignerStoreDetailActivity_ activity;

    DesignerStoreDetailClickListener(DesignerStoreDetailActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
