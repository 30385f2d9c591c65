/*
 * Click listener for two sub-tab images. The first sets saySubIndex to 0 and the second sets it to
 * 1, and both then call showWySayTab. Any other view id is ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;

class ArtCircleTabClickListener implements View.OnClickListener {

    final ArtCircleFragment fragment;

    ArtCircleTabClickListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_y_see:
                // The index is written before showWySayTab runs, so that call sees the new value.
                fragment.saySubIndex = 0;
                fragment.showWySayTab();
                break;
            case R.id.iv_y_workshop:
                fragment.saySubIndex = 1;
                fragment.showWySayTab();
                break;

        }
    }
}
