/*
 * Opens the profile screen of a comment's author when the row is clicked, passing the author's
 * member id as the "member_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.entities.CommentList;

class AvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentList comment;

    AvatarClickListener(CommentAdapter commentAdapter, CommentList commentList) {
        adapter = commentAdapter;
        comment = commentList;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity here, so the adapter must be created with an
        // Activity.
        UserInfoActivity_.intent((Activity)adapter.context).extra("member_id",comment.getMember_id()).start();
    }
}
