/*
 * Handles taps on a showcase cell. In edit mode it flips the cell's check box, which in turn fires
 * WindowCheckListener; otherwise it opens the window detail screen with the window's
 * favorites_class_id.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.MyWindowDetailActivity_;

class WindowItemClickListener implements View.OnClickListener {
    final HotWindowAdapter2 adapter;
    final HotWindowAdapter2.ViewHolder holder;
    final int position;

    WindowItemClickListener(HotWindowAdapter2 adapter, HotWindowAdapter2.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //进入编辑模式时点击item切换选中状态
        if (adapter.editMode) {
            // Toggling through setChecked fires the check listener just as a direct tap on the box
            // does.
            if(holder.checkBox.isChecked())
                holder.checkBox.setChecked(false);
            else
                holder.checkBox.setChecked(true);
        } else {
            //进入详情所需要的接口id
            MyWindowDetailActivity_.intent(adapter.activity)
                    .extra("favorites_class_id", adapter.windows.get(position).getFavorites_class_id())
                    .start();
        }
    }
}
