/*
 * Switches AhomeFragment's title dropdown to the cover view. It shows the main list with pull-down
 * refresh, hides the inspection list and its camera and up buttons, and restores the search bar
 * and the collapsed title arrow. It then records index 0 and closes the popup.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeCoverOptionListener implements View.OnClickListener {
    final AhomeFragment fragment;

    HomeCoverOptionListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only while no-data is hidden; the selected index still updates either way.
        if (this.fragment.noDataLayout.getVisibility() != View.VISIBLE) {
            this.fragment.mainRefresh.setVisibility(View.VISIBLE);
            this.fragment.insRefresh.setVisibility(View.GONE);
            this.fragment.titleText.setText(this.fragment.getString(R.string.home_title_cover));
            this.fragment.titleArrow.setImageResource(R.mipmap.icon_title_down_normal);
            this.fragment.mainRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            this.fragment.titleExpanded = false;
            this.fragment.insCameraButton.setVisibility(View.GONE);
            this.fragment.insUpButton.setVisibility(View.GONE);
            this.fragment.searchLayout.setVisibility(View.VISIBLE);
        }
        // With index 0, HomeDataRunnable reloads through loadHome instead of reloadIns.
        this.fragment.selectedIndex = 0;
        this.fragment.popupWindow.dismiss();
    }
}
