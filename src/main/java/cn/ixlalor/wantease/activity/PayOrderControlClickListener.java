/*
 * Relays each click to onClick on the PayOrderActivity_ given at construction, passing the clicked
 * view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Pay Order Click Listener
 */
class PayOrderControlClickListener implements View.OnClickListener {

    private final PayOrderActivity_ activity;

    PayOrderControlClickListener(PayOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
