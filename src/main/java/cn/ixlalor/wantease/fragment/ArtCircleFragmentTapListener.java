/*
 * Click listener that delegates each click, with the view clicked, to handleClick on the
 * ArtCircleFragment_ it was built with.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class ArtCircleFragmentTapListener implements View.OnClickListener {
    final ArtCircleFragment_ fragment;

    ArtCircleFragmentTapListener(ArtCircleFragment_ ArtCircleFragment_) {
        fragment = ArtCircleFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
