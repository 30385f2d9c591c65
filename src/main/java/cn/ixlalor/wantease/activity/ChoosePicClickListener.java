/*
 * Forwards each click on the view it is set on to the activity's onClick, passing the clicked view
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ChoosePicClickListener implements View.OnClickListener {
    final ChoosePicActivity_ activity;

    ChoosePicClickListener(ChoosePicActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
