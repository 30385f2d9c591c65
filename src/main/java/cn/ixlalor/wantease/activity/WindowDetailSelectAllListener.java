/*
 * Listener for the select-all checkbox in the window detail screen. It swaps the box's icon,
 * checks or unchecks every row through the adapter, and updates the label that counts the
 * selection.
 */
package cn.ixlalor.wantease.activity;

import android.widget.CompoundButton;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

class WindowDetailSelectAllListener implements CompoundButton.OnCheckedChangeListener {

  final MyWindowDetailActivity activity;

  WindowDetailSelectAllListener(MyWindowDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.selectAllCheckBox.setBackgroundResource(R.mipmap.icon_choose_do);
      activity.adapter.setAllChecked(true);
      // The count is read after setAllChecked, so the label reflects selectedMoments as it stands
      // after the adapter call.
      TextViewUtils.setTextSafely(activity.totalCountView, "已选" + activity.selectedMoments.size() + "个瞬间");
    } else {
      activity.selectAllCheckBox.setBackgroundResource(R.mipmap.icon_choose_un);
      activity.adapter.setAllChecked(false);
      // The list is cleared explicitly here, so the label reads 0 after unchecking.
      activity.selectedMoments.clear();
      TextViewUtils.setTextSafely(activity.totalCountView, "已选" + activity.selectedMoments.size() + "个瞬间");
    }
  }
}
