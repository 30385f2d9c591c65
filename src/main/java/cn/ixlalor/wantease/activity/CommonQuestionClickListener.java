/*
 * Forwards each click on its view to the help screen activity's onClick, passing the clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class CommonQuestionClickListener implements View.OnClickListener {
    final CommonQuestionActivity_ activity;

    CommonQuestionClickListener(CommonQuestionActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
