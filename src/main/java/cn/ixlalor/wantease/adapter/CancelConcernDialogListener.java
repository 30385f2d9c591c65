/*
 * Handles the two buttons of the adapter's unfollow confirmation dialog: confirming starts
 * cancelConcern for the row position and view captured at construction, and either button
 * dismisses the adapter's cancelDialog.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

class CancelConcernDialogListener
    implements ConfirmDialog.ConfirmDialogListener
{
    final ConcernFriendAdapter2 adapter;
    final int position;
    final View view;

    CancelConcernDialogListener(ConcernFriendAdapter2 concernfriendadapter2, int i, View view1)
    {
        adapter = concernfriendadapter2;
        position = i;
        view = view1;
    }

    @Override
    public void onCancel()
    {
        adapter.cancelDialog.dismiss();
    }

    @Override
    public void onOk()
    {
        // The request is started before the dialog closes.
        adapter.cancelConcern(position, view);
        adapter.cancelDialog.dismiss();
    }
}
