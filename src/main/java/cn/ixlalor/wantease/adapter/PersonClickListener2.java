/*
 * Opens the profile screen of a listed person when their avatar is tapped, passing their member id
 * as the "member_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.InsConcernPerson;

class PersonClickListener2 implements View.OnClickListener {
    final ConcernAdapter adapter;
    final InsConcernPerson person;

    PersonClickListener2(ConcernAdapter concernAdapter, InsConcernPerson insConcernPerson) {
        adapter = concernAdapter;
        person = insConcernPerson;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity_.intent(adapter.activity).extra("member_id",person.getMember_id()).start();
    }
}
