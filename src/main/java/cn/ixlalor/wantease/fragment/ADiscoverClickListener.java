/*
 * Forwards each click on the view it is set on straight to the fragment's onViewClicked, passing
 * the clicked view unchanged.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class ADiscoverClickListener implements View.OnClickListener {

    final ADiscoverFragment_ fragment;

    ADiscoverClickListener(ADiscoverFragment_ f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClicked(view);
    }
}
