package cn.ixlalor.wantease.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

/**
 * Posts the buyer's note for one store of the order, with the store's list position, each time
 * it is edited.
 */
class MessageTextWatcher implements TextWatcher {
    private final StoreCartAdapter adapter;
    private final int position;

    MessageTextWatcher(StoreCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // One event is sent per edit. The last one carries the final note, and position must match
        // the subscriber's store order.
        EventBus.getDefault().post(new Event.OrderMessage(position, s.toString()));
    }
}
