/*
 * Forwards each click, with the clicked view, to MineFragment_'s onMenuClick handler, doing
 * nothing else itself.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class MineClickListener13 implements View.OnClickListener {

    final MineFragment_ fragment;

    MineClickListener13(MineFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onMenuClick(view);
    }
}
