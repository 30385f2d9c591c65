/*
 * When a history row's delete area is tapped, posts a RefreshSearch event on the default EventBus.
 * The event carries the row position captured when the row was bound.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class RefreshSearchClickListener implements View.OnClickListener {
    private final SearchHistoryAdapter adapter;
    private final int                  position;

    RefreshSearchClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.RefreshSearch(position));
    }
}
