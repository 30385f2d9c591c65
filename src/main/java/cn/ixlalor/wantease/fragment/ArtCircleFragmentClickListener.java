/*
 * Click listener that keeps a reference to an ArtCircleFragment_ and forwards every clicked view
 * to its handleClick.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class ArtCircleFragmentClickListener implements View.OnClickListener {

    final ArtCircleFragment_ fragment;

    ArtCircleFragmentClickListener(ArtCircleFragment_ ArtCircleFragment_) {
        fragment = ArtCircleFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
