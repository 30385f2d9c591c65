/*
 * Opens InspectionDetailActivity for a tapped grid picture, passing the item's personal_id and an
 * insType of 1; the start uses MicroPersonalAdapter3's context field.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.InspectionDetailActivity_;
import cn.ixlalor.wantease.entity.MicroPersonal;

class PersonalClickListener implements View.OnClickListener
{
    final MicroPersonalAdapter3 adapter;
    final MicroPersonal personal;
    PersonalClickListener(MicroPersonalAdapter3 adapter, MicroPersonal personal) {
        this.adapter = adapter;
        this.personal = personal;
    }
    public void onClick(View view) {
        InspectionDetailActivity_.intent(adapter.context).extra("personal_id", personal.getPersonal_id()).extra("insType", 1).start();
    }
}
