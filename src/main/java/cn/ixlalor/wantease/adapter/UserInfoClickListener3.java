/*
 * Opens a contact's profile screen when the row is tapped, passing the contact's member_id.
 * PhoneContactAdapter attaches this listener only to rows whose pid is not "0".
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.PhoneResult;

class UserInfoClickListener3 implements View.OnClickListener {
    final PhoneContactAdapter adapter;
    final PhoneResult phone;

    UserInfoClickListener3(PhoneContactAdapter phoneContactAdapter, PhoneResult phone) {
        this.adapter = phoneContactAdapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity_.intent(adapter.activity).extra("member_id", phone.getMember_id()).start();
    }
}
