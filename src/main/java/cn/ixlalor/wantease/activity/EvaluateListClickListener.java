/*
 * Routes any click on its view to the activity's onBackClick handler, passing along the clicked
 * view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EvaluateListClickListener implements View.OnClickListener {
    final EvaluateListActivity_ activity;

    EvaluateListClickListener(EvaluateListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
