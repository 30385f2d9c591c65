/*
 * Sends each click to the fragment's handleClick with the clicked view; the listener holds only
 * that fragment.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class HomeClickListener4 implements View.OnClickListener{
    final AhomeFragment_ homeFragment;

    HomeClickListener4(AhomeFragment_ homeFragment) {
        this.homeFragment =homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.handleClick(v);
    }
}
