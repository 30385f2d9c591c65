/*
 * Click handler for a friend row's cancel icon: it keeps that row's position and asks the adapter
 * to show its unfollow confirm dialog.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener
	{
		final int position;
		final ConcernFriendAdapter adapter;

		CancelClickListener2(ConcernFriendAdapter cfa, int p)
		{
			adapter= cfa;
			position= p;
		}

		@Override
		public void onClick(View v)
		{
			adapter.showCancelDialog(position);
		}
	}
