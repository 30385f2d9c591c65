/*
 * Opens UserInfoActivity from the adapter's activity, with the item's commend_member_id as the
 * "member_id" extra. It does nothing while the adapter is in selection mode.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.entities.GoodsList;

class OpenUserInfoListener implements View.OnClickListener {
    final InspectionListAdapter owner;
    final GoodsList goods;

    OpenUserInfoListener(InspectionListAdapter owner, GoodsList goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.selectionMode) {
            UserInfoActivity_.intent(this.owner.activity).extra("member_id", this.goods.getCommend_member_id()).start();
        }
    }
}
