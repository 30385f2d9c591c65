/*
 * Handles a tap on a whole row: in selection mode it flips that row's checkbox, otherwise it opens
 * the detail screen for the row's post.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.InspectionDetailActivity_;
import cn.ixlalor.wantease.entity.entities.GoodsList;

class ItemClickListener implements android.view.View.OnClickListener {
    final InspectionListAdapter adapter;
    final InspectionListAdapter.ViewHolder holder;
    final int position;

    ItemClickListener(InspectionListAdapter adapter, InspectionListAdapter.ViewHolder holder, int i) {
        this.adapter = adapter;
        this.holder = holder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Flipping the checkbox fires the change listener that getView attached to it, so a row
        // tap and a checkbox tap have the same effect.
        if (adapter.selectionMode) {
            if (holder.chooseBox.isChecked()) {
                holder.chooseBox.setChecked(false);
            } else {
                holder.chooseBox.setChecked(true);
            }
        } else {
            // The position and insType go to the detail screen together with the post id.
            InspectionDetailActivity_.intent(adapter.activity)
                    .extra("personal_id", ((GoodsList) adapter.goodsList.get(position)).getPersonal_id())
                    .extra("position", position)
                    .extra("insType", adapter.insType)
                    .start();
        }
    }
}
