/*
 * Reports check changes for the item at a fixed position by posting a RefreshInsCount event on the
 * default EventBus. The event carries +1 when the box becomes checked and -1 when it becomes
 * unchecked, together with that position.
 */
package cn.ixlalor.wantease.adapter;

import android.widget.CompoundButton;

import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class InsCountCheckListener implements CompoundButton.OnCheckedChangeListener {

    final int position;
    final InspectionListAdapter owner;

    InsCountCheckListener(InspectionListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            EventBus.getDefault().post(new Event.RefreshInsCount(1, this.position));
        } else {
            EventBus.getDefault().post(new Event.RefreshInsCount(-1, this.position));
        }
    }
}
