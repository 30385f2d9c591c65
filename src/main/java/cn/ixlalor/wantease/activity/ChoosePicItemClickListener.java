/*
 * Turns list item clicks into a call to the activity's onItemClick, handing over only the clicked
 * position.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class ChoosePicItemClickListener implements AdapterView.OnItemClickListener {
    final ChoosePicActivity_ activity;

    ChoosePicItemClickListener(ChoosePicActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The row view and row id are dropped, so the position alone has to identify the item.
        activity.onItemClick(index);
    }
}
