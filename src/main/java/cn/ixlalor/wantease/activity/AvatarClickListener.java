/*
 * Opens PhotoActivity on the viewed member's avatar. It wraps the avatar URL in a single Photo
 * inside a list and passes that list with position 0 and deletion turned off.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.entity.Photo;

import java.util.ArrayList;

class AvatarClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    AvatarClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        ArrayList arrayList = new ArrayList<>();
        Photo photo = new Photo();
        photo.setUrl(this.activity.memberInfo.getAvatar());
        arrayList.add(photo);
        PhotoActivity_.intent(this.activity).extra("list", arrayList).extra("position", 0).extra("isDelete", false).start();
    }
}
