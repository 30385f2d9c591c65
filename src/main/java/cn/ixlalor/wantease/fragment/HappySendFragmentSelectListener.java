package cn.ixlalor.wantease.fragment;

import android.view.View;

/**
 * Click listener delegating each clicked view to NewHappySendFragment_.handleClick, with the
 * fragment as its only state.
 */
class HappySendFragmentSelectListener implements View.OnClickListener {

    final NewHappySendFragment_ fragment;

    HappySendFragmentSelectListener(NewHappySendFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
