/*
 * Bound to one spec option by its position. A click calls the fragment's selectColorSpec with that
 * position and with the cart-edit event fixed at construction.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;

class ShoppingBagSpecItemClickListener implements View.OnClickListener {
    final ShoppingBagFragment fragment;

    final int position;

    final Event.CartEditSpec spec;

    ShoppingBagSpecItemClickListener(ShoppingBagFragment f, int pos, Event.CartEditSpec s) {
        fragment = f;
        position = pos;
        spec = s;
    }

    @Override
    public void onClick(View v) {
        fragment.selectColorSpec(position, spec);
    }
}
