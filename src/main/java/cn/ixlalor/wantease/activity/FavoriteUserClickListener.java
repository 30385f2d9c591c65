/*
 * Opens the profile of a user from the favorites list. The clicked view's tag must hold an Integer
 * index into goodDetail's favorites data. That entry's member_id is passed to UserInfoActivity_ as
 * the "member_id" extra.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class FavoriteUserClickListener implements View.OnClickListener {
    final NewGoodsDetailActivity activity;

    FavoriteUserClickListener(NewGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        UserInfoActivity_
                .intent(activity)
                .extra("member_id",
                        activity.goodDetail.getFavorites_data().get(position).getMember_id()).start();
    }
}
