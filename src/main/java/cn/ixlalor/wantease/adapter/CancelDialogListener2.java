/*
 * Receives the confirm dialog's buttons for one friend row: Cancel only closes the adapter's
 * dialog, while OK first starts the unfollow request for the stored position and then closes it.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

class CancelDialogListener2 implements ConfirmDialog.ConfirmDialogListener
	{
		final int position;
		final ConcernFriendAdapter adapter;

		CancelDialogListener2(ConcernFriendAdapter cfa, int p)
		{
			adapter= cfa;
			position= p;
		}

		@Override
		public void onCancel()
		{
			adapter.cancelDialog.dismiss();
		}

		@Override
		public void onOk()
		{
			adapter.cancelConcern(position);
			adapter.cancelDialog.dismiss();
		}
	}
