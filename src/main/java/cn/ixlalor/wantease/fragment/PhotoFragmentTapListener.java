/*
 * Passes each click on the view it is set on to the fragment's onTabClick with that view.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class PhotoFragmentTapListener implements View.OnClickListener {
    final PhotoFragment_ fragment;

    PhotoFragmentTapListener(PhotoFragment_ f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.onTabClick(view);
    }
}
