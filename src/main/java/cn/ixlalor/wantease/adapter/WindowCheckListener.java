/*
 * Reports each showcase check box change on the default EventBus as a RefreshWindowCount event: +1
 * with the position when checked and -1 when unchecked, leaving any counting to subscribers.
 */
package cn.ixlalor.wantease.adapter;

import android.widget.CompoundButton;

import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class WindowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HotWindowAdapter2 adapter;
    final int position;

    WindowCheckListener(HotWindowAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b)
            EventBus.getDefault().post(new Event.RefreshWindowCount(1,position));
        else
            EventBus.getDefault().post(new Event.RefreshWindowCount(-1,position));
    }
}
