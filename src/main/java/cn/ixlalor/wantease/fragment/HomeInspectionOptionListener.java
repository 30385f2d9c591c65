/*
 * Switches AhomeFragment's title dropdown to the inspection view, the counterpart of
 * HomeCoverOptionListener. It hides search, shows the inspection guide only until the stored
 * preference marks it as seen, and sets the inspection title. When the no-data layout is hidden,
 * it also shows the inspection list with its camera and up buttons, loading its data first if
 * showBanner is set. It always records index 1 and closes the popup.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class HomeInspectionOptionListener implements View.OnClickListener {
    final AhomeFragment fragment;

    HomeInspectionOptionListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.searchLayout.setVisibility(View.GONE);
        // Show the guide only the first time this tab is opened
        if (UserPrefs.isInsGuideShown(this.fragment.context)) {
            this.fragment.insGuideLayout.setVisibility(View.GONE);
        } else {
            this.fragment.insGuideLayout.setVisibility(View.VISIBLE);
            UserPrefs.setInsGuideShown(this.fragment.context, true);
        }
        this.fragment.titleText.setText(this.fragment.getString(R.string.title_home_inspeciton));
        this.fragment.titleArrow.setImageResource(R.mipmap.icon_title_down_normal);
        this.fragment.titleExpanded = false;
        if (this.fragment.noDataLayout.getVisibility() != View.VISIBLE) {
            // showBanner works as a one-shot flag: loadInsData runs on the first switch here and
            // is skipped afterwards until the flag is set again.
            if (this.fragment.showBanner) {
                this.fragment.loadInsData();
                this.fragment.showBanner = false;
            }
            this.fragment.insRefresh.setVisibility(View.VISIBLE);
            this.fragment.mainRefresh.setVisibility(View.GONE);
            this.fragment.insUpButton.setVisibility(View.VISIBLE);
            this.fragment.insCameraButton.setVisibility(View.VISIBLE);
        }
        this.fragment.selectedIndex = 1;
        this.fragment.popupWindow.dismiss();
    }
}
