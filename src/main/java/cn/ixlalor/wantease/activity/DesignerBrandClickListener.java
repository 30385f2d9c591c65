/*
 * Forwards each click, with the clicked view, to DesignerBrandActivity_.handleClick, so one method
 * can dispatch for several views.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class DesignerBrandClickListener implements View.OnClickListener {

    final DesignerBrandActivity_ activity;

    DesignerBrandClickListener(DesignerBrandActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
