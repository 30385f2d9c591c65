/*
 * Forwards an item click in a list-type view to PublishedEvaluationActivity_.onPhotoItemClick,
 * passing only the clicked position and dropping the item view and row id.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class PublishedEvaluationItemClickListener implements AdapterView.OnItemClickListener {
    final PublishedEvaluationActivity_ activity;

    PublishedEvaluationItemClickListener(PublishedEvaluationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onPhotoItemClick(position);
    }
}
