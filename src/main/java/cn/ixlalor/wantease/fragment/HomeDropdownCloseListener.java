/*
 * Closes the home title dropdown by hiding the given layout, resetting the title arrow to its down
 * icon and dismissing the popup window. The layout comes in through the constructor rather than
 * from the fragment.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;

class HomeDropdownCloseListener implements View.OnClickListener {
    final RelativeLayout layout;
    final AhomeFragment fragment;

    HomeDropdownCloseListener(AhomeFragment fragment, RelativeLayout relativeLayout) {
        this.fragment = fragment;
        this.layout = relativeLayout;
    }

    @Override
    public void onClick(View view) {
        this.layout.setVisibility(View.GONE);
        this.fragment.titleArrow.setImageResource(R.mipmap.icon_title_down_normal);
        this.fragment.popupWindow.dismiss();
    }
}
