/*
 * Highlights the selected item of the new-item cover flow. The selected view gets full opacity and
 * a 1.08 scale, while every other visible child is dimmed to 0.5. The previously selected view is
 * also dimmed and scaled back to 1. shareView remembers the highlighted view from one call to the
 * next.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.utils.ViewScaleUtils;

/**
 * @ClassName: HomeItemSelectListener
 * @Package: cn.ixlalor.wantease.fragment
 * @Description: home item select listener
 */

class HomeItemSelectListener implements AdapterView.OnItemSelectedListener {

    final HomeFragment homeFragment;

    HomeItemSelectListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < homeFragment.newItemCoverFlow.getChildCount(); i++) {
            if (homeFragment.newItemCoverFlow.getChildAt(i) != view) {
                homeFragment.newItemCoverFlow.getChildAt(i).setAlpha(0.5f);
            }
        }
        // shareView is null before the first selection. Resetting it also covers a previously
        // selected view that is no longer among the visible children.
        if (homeFragment.shareView != null) {
            ViewScaleUtils.setViewScaleY(homeFragment.shareView, 1);
            ViewScaleUtils.setViewScaleX(homeFragment.shareView, 1);
            homeFragment.shareView.setAlpha(0.5f);
        }
        view.setAlpha(1.0f);
        ViewScaleUtils.setViewScaleY(view, 1.08f);
        ViewScaleUtils.setViewScaleX(view, 1.08f);
        homeFragment.shareView = view;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
