/*
 * Opens InspectionDetailActivity for the tapped liked post, passing its personal_id as an extra;
 * the adapter only supplies the context.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.InspectionDetailActivity_;
import cn.ixlalor.wantease.entity.LikeZanInfo;

class LikeZanClickListener implements View.OnClickListener
{
    final LikeZanAdapter adapter;
    final LikeZanInfo info;
    LikeZanClickListener(LikeZanAdapter adapter, LikeZanInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    public void onClick(View view) {
        InspectionDetailActivity_.intent(adapter.getContext()).extra("personal_id", info.getPersonal_id()).start();
    }
}
