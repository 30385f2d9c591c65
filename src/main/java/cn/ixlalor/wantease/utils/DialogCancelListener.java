/*
 * Cancel listener for the shared progress dialog: when the dialog is cancelled, it asks
 * HttpClientManager to cancel the requests tied to the activity it holds.
 */
package cn.ixlalor.wantease.utils;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ixlalor.wantease.utils.http.HttpClientManager;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final Activity activity;

    DialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        HttpClientManager.getInstance().cancelRequests2(activity);
    }
}
