/*
 * Relays any click on its view to the fragment's handleClick method, so the fragment decides what
 * the click does.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class FragmentClickRelayThree implements View.OnClickListener {

    final AhomeFragment_ fragment;

    FragmentClickRelayThree(AhomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
