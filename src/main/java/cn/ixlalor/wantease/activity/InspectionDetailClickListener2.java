/*
 * Forwards each click on the view it is attached to straight to InspectionDetailActivity_.onClick
 * with the clicked view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class InspectionDetailClickListener2 implements View.OnClickListener {

    final InspectionDetailActivity_ activity;

    InspectionDetailClickListener2(InspectionDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onClick(v);
    }
}
