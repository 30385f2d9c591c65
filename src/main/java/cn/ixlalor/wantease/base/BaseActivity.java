/*
 * Base activity that gives subclasses one reusable progress dialog, shared error handling, access
 * to the stored user and analytics session calls. The dialog is built once in onCreate, and every
 * showMessage call reuses it after dismissing any message already shown. Because the dialog field
 * is null until onCreate, showMessage must not be called before that; onDestroy dismisses the
 * dialog so it does not outlive the window.
 */
package cn.ixlalor.wantease.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.LogUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Static so callbacks without an activity reference can report failures: it logs the
     * throwable, then shows the network error toast whatever the cause.
     */
    public static void handleError(Throwable e) {
        LogUtils.logException(e);
        ToastUtils.showShort(R.string.network_error);
    }

    /**
     * Non-generic form for the generated HasViews activities.
     */
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    protected User getCurrentUser() {
        return UserPrefs.getUser(this);
    }

    public void showMessage(String message) {
        showDialog("", message);
    }

    public void showMessage(int msgId) {
        showDialog("", getString(msgId));
    }

    private void showDialog(String title, String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
