/*
 * Opens UserInfoActivity_ for the followed friend a row was bound with, passing the friend's tomid
 * as the "member_id" extra; the adapter supplies the activity.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.ConcernFriend;

class ConcernFriendClickListener implements View.OnClickListener
	{
		final ConcernFriend friend;
		final ConcernFriendAdapter adapter;

		ConcernFriendClickListener(ConcernFriendAdapter cfa, ConcernFriend f)
		{
			adapter= cfa;
			friend= f;
		}

		@Override
		public void onClick(View v)
		{
			UserInfoActivity_.intent(adapter.activity).extra("member_id", friend.getFriend_tomid()).start();
		}
	}
