/*
 * Passes each click straight to the held fragment's handleClick method, handing it the view that
 * was clicked.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class FragmentClickRelayFour implements View.OnClickListener {

    final AhomeFragment_ fragment;

    FragmentClickRelayFour(AhomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
