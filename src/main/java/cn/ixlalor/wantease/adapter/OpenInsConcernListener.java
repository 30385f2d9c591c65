/*
 * Opens InsConcernActivity from the adapter's activity, with the item's commend_member_id as the
 * "personal_id" extra. Taps are ignored while the adapter is in selection mode.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.InsConcernActivity_;
import cn.ixlalor.wantease.entity.entities.GoodsList;

class OpenInsConcernListener implements View.OnClickListener {
    final InspectionListAdapter owner;
    final GoodsList goods;

    OpenInsConcernListener(InspectionListAdapter owner, GoodsList goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.selectionMode) {
            InsConcernActivity_.intent(this.owner.activity).extra("personal_id", this.goods.getCommend_member_id()).start();
        }
    }
}
