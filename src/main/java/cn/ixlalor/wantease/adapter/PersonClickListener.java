/*
 * Opens the user info screen for the person whose avatar was tapped, passing that person's member
 * id under "member_id" and starting it from the adapter's activity.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.entities.PersonalLike;

class PersonClickListener implements View.OnClickListener {

    final HotPersonAdapter adapter;
    final PersonalLike like;

    PersonClickListener(HotPersonAdapter adapter, PersonalLike like) {
        this.adapter = adapter;
        this.like = like;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity_.intent(adapter.activity).extra("member_id", like.getMember_id()).start();
    }
}
