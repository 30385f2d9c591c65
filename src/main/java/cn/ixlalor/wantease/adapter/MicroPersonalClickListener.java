/*
 * Opens the inspection detail screen for the friend's picture whose index is stored in the tapped
 * thumbnail's tag. It passes that picture's personal_id along with fixed insType and position
 * extras.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.InspectionDetailActivity_;
import cn.ixlalor.wantease.entity.FriendShip;

class MicroPersonalClickListener implements View.OnClickListener {
    final FriendRecommendAdapter adapter;
    final FriendShip friend;

    MicroPersonalClickListener(FriendRecommendAdapter adapter, FriendShip friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in getView, from 0 to 2.
        int index = (Integer) view.getTag();
        InspectionDetailActivity_.intent(adapter.activity).
                extra("insType", 0).extra("position", 2).extra("personal_id",
                friend.getMicro_personal().get(index).getPersonal_id()).start();
    }
}
