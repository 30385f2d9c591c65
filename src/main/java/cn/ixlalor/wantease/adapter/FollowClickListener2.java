/*
 * Routes a tap on a person's follow icon to the adapter: a person with is_friend 0 gets a follow
 * request and any other value an unfollow request. Each branch is skipped while the adapter's
 * matching pending flag is set, so a second tap during a running request sends nothing.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.entities.PersonalLike;

class FollowClickListener2 implements View.OnClickListener {

    final HotPersonAdapter adapter;
    final PersonalLike like;
    final int position;
    final HotPersonAdapter.PersonViewHolder holder;

    FollowClickListener2(HotPersonAdapter adapter, PersonalLike like, int position, HotPersonAdapter.PersonViewHolder holder) {
        this.adapter = adapter;
        this.like = like;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(like.getIs_friend()==0){
            //添加
            if(!adapter.followPending){
                adapter.followPerson(position, v, holder.fansView);
            }
        }else{
            //取消
            if(!adapter.cancelPending){
                adapter.cancelConcern(v, holder.fansView);
            }
        }
    }
}
