/*
 * Forwards each click on a view it is attached to into PublishedEvaluationActivity_.onViewClicked,
 * passing the clicked view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PublishedEvaluationClickListenerEighth implements View.OnClickListener {
    final PublishedEvaluationActivity_ activity;

    PublishedEvaluationClickListenerEighth(PublishedEvaluationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClicked(view);
    }
}
