/*
 * Handles a tap on a comment's like icon: an already-liked comment only shows a toast, and
 * otherwise the adapter's likeComment sends the like. The position comes from the icon's tag,
 * which CommentAdapter.getView sets on each bind.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.entities.CommentList;
import cn.ixlalor.wantease.utils.ToastUtils;

class LikeClickListener2 implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentAdapter.ViewHolder holder;
    final CommentList comment;

    LikeClickListener2(CommentAdapter commentAdapter, CommentAdapter.ViewHolder viewHolder, CommentList commentList) {
        adapter = commentAdapter;
        holder = viewHolder;
        comment = commentList;
    }

    @Override
    public void onClick(View v) {
        // Reading the tag at click time gives the position from this row's latest bind.
        final int position = (Integer) holder.likeIcon.getTag();
        if (comment.isHasLiked()) {
            ToastUtils.showShort("已经赞过了~");
        }else {
            adapter.likeComment(position, holder.likeCountView, holder);
        }
    }
}
