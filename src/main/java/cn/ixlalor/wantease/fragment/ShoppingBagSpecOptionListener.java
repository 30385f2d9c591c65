/*
 * Bound to one spec option by its position. A click calls the fragment's selectSizeSpec with that
 * position and with the cart-edit event fixed at construction.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;

class ShoppingBagSpecOptionListener implements View.OnClickListener {
    final ShoppingBagFragment fragment;

    final int position;

    final Event.CartEditSpec spec;

    ShoppingBagSpecOptionListener(ShoppingBagFragment f, int pos, Event.CartEditSpec s) {
        fragment = f;
        position = pos;
        spec = s;
    }

    @Override
    public void onClick(View v) {
        fragment.selectSizeSpec(position, spec);
    }
}
