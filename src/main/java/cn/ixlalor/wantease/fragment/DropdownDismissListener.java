/*
 * Restores the search header when a popup window closes. It resets the fragment's offset to 0 and,
 * if no filter keyword is set, puts back the down-arrow icon, the default text color and the
 * search label.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.PopupWindow;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

class DropdownDismissListener implements PopupWindow.OnDismissListener {

    final NewHappySendFragment newHappySendFragment;

    DropdownDismissListener(NewHappySendFragment newHappySendFragment) {
        this.newHappySendFragment = newHappySendFragment;
    }

    @Override
    public void onDismiss() {
        newHappySendFragment.offset = 0;
        // Only an empty keyword restores the defaults, and equals needs filterKeyword6 to be
        // non-null here.
        if (newHappySendFragment.filterKeyword6.equals("")) {
            newHappySendFragment.searchRightIcon.setBackgroundResource(R.mipmap.icon_down_normal);
            newHappySendFragment.conditionText.setTextColor(newHappySendFragment.getResources().getColor(R.color.color_333333));
            TextViewUtils.setTextSafely(newHappySendFragment.conditionText, newHappySendFragment.getResources().getString(R.string.text_search));
        }
    }
}
