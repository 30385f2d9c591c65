/*
 * Passes each click on the view it is set on to the fragment's onTabClick with that view.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class PhotoFragmentClickListener implements View.OnClickListener {
    final PhotoFragment_ fragment;

    PhotoFragmentClickListener(PhotoFragment_ f) {
        fragment = f;
    }

    @Override
    public void onClick(View arg0) {
        fragment.onTabClick(arg0);
    }
}
