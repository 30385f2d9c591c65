/*
 * Opens the inspection detail screen for one MicroPersonal, passing its personal_id as an extra.
 * The intent is built from the context stored in the owning MomentAdapter.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.InspectionDetailActivity_;
import cn.ixlalor.wantease.entity.MicroPersonal;

class PersonalClickListener2 implements View.OnClickListener {
    final MicroPersonal personal;
    final MomentAdapter adapter;

    PersonalClickListener2(MomentAdapter momentAdapter, MicroPersonal personal) {
        adapter = momentAdapter;
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        InspectionDetailActivity_.intent(adapter.context)
                                    .extra("personal_id", personal.getPersonal_id())
                                    .start();
    }
}
