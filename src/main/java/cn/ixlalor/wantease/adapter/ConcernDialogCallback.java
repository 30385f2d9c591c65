/*
 * Receives the buttons of the unfollow confirmation dialog: cancel only closes it, and OK sends
 * the unfollow request for the captured row and then closes it. It closes whichever dialog the
 * adapter's dialog field holds at that moment.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

class ConcernDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final ConcernAdapter adapter;
    final int position;
    final View view;
    final TextView countView;

    ConcernDialogCallback(ConcernAdapter concernAdapter, int i, View view2, TextView textView) {
        adapter = concernAdapter;
        position = i;
        view = view2;
        countView = textView;
    }

    @Override
    public void onCancel() {
        adapter.dialog.dismiss();
    }

    @Override
    public void onOk() {
        adapter.cancelConcern(position,view,countView);
        adapter.dialog.dismiss();
    }
}
