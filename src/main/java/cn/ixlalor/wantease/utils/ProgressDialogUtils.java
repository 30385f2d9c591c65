/*
 * Keeps at most one progress dialog in a static field. Every show overload ends in the
 * four-argument version, which dismisses any dialog still showing before it opens a new one.
 * dismiss closes whichever dialog is current.
 */
package cn.ixlalor.wantease.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtils {

    private static ProgressDialog progressDialog = null;

    /**
     * 显示进度框，title默认为空
     */
    public static void show(final Activity activity, final String msg) {
        show(activity, "", msg);
    }

    /**
     * 显示进度框，title默认为空
     */
    public static void show(final Activity activity, final String msg, boolean cancelable) {
        show(activity, "", msg, cancelable);
    }

    public static void show(final Activity activity, final int msg) {
        show(activity, "", activity.getString(msg));
    }

    public static void show(final Activity activity, final int msg, boolean cancelable) {
        show(activity, "", activity.getString(msg), cancelable);
    }

    /**
     * 显示进度框，可以传title及相关内容
     */
    public static void show(final Activity activity, final String title, final String msg) {
        // Overloads without a cancelable flag default to true, so the back key can cancel the
        // dialog.
        show(activity, title, msg, true);
    }

    public static void show(final Activity activity, final String title, final String msg, boolean cancelable) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The old dialog is dismissed before this check, so a call for a null or finishing
        // activity still clears the previous dialog.
        if (activity == null || activity.isFinishing())
            return;

        progressDialog = ProgressDialog.show(activity, title, msg);
        progressDialog.setCancelable(cancelable);
        // Cancelling the dialog cancels that activity's pending HTTP requests.
        progressDialog.setOnCancelListener(new DialogCancelListener(activity));
    }

    /**
     * 隐藏框
     */
    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
