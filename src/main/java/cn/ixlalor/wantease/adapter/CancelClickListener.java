/*
 * Routes a click on a row's follow icon: a person with like_state 0 is followed at once, and any
 * other state first asks for confirmation before unfollowing. Both paths pass the row's info text
 * view so the count line can be redrawn afterwards.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.InsConcernPerson;

class CancelClickListener implements View.OnClickListener {
    final ConcernAdapter adapter;
    final InsConcernPerson person;
    final int position;
    final ConcernAdapter.ViewHolder holder;

    CancelClickListener(ConcernAdapter concernAdapter, InsConcernPerson insConcernPerson, int i, ConcernAdapter.ViewHolder viewHolder) {
        adapter = concernAdapter;
        person = insConcernPerson;
        position = i;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if(person.getLike_state() == 0){
            adapter.addConcern(position,v,holder.infoView);
        }else {
            adapter.showCancelDialog(position,v,holder.infoView);
        }
    }
}
