/*
 * Shows or hides PhotoFragment's class grid when ll_class_show is tapped. classShowState remembers
 * whether the grid is shown, and the arrow icon is swapped to match.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;

class PhotoClassToggleListener implements View.OnClickListener {
    final PhotoFragment fragment;

    PhotoClassToggleListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Only ll_class_show is handled. A classShowState other than 0 or 1 matches no case, so
        // the tap leaves the grid unchanged.
        switch (view.getId()) {
            case R.id.ll_class_show:
                // 0: class grid hidden, 1: class grid shown
                switch (fragment.classShowState) {
                    case 0:
                        fragment.classShowState = 1;
                        fragment.classShowIcon.setBackgroundResource(R.mipmap.icon_up_arrow);
                        fragment.classGrid.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        fragment.classShowState = 0;
                        fragment.classShowIcon.setBackgroundResource(R.mipmap.icon_down_arrow);
                        fragment.classGrid.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }
}
