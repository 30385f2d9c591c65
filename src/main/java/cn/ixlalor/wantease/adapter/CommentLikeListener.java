/*
 * Handles a tap on a comment's like icon: an already liked comment only gets a toast, otherwise
 * the row's position, count text and holder go to CommentAdapter2.likeComment.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.entities.CommentList;
import cn.ixlalor.wantease.utils.ToastUtils;

class CommentLikeListener implements View.OnClickListener
{
    final CommentAdapter2 adapter;
    final CommentAdapter2.CommentHolder holder;
    final CommentList comment;
    CommentLikeListener(CommentAdapter2 adapter, CommentAdapter2.CommentHolder holder, CommentList comment){
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }
    public void onClick(View view) {

        // The position comes from the icon's tag, which getView rewrites on every bind.
        int position = (Integer) holder.likeButton.getTag();

        // The check uses the comment captured when the row was bound, which LikeResponseHandler3
        // marks liked after a successful reply.
        if (comment.isHasLiked()) {
            ToastUtils.showShort("已经赞过了~");
        } else {
            adapter.likeComment(position, holder.likeCountView, holder);
        }
    }
}
