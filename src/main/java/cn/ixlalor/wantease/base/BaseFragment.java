/*
 * Fragment counterpart of the base activity: a progress dialog built against the host activity in
 * onCreate and reused by showMessage, a static error handler, the stored user and analytics
 * session calls. showMessage must run after onCreate, because the dialog field is null until then.
 * onDestroy dismisses the dialog.
 */
package cn.ixlalor.wantease.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.LogUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    /**
     * Public so outside code can reach this same dialog instance; it stays null until onCreate.
     */
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    private void initProgressDialog() {
        // Uses the host activity as the dialog's context, which is attached by the time onCreate
        // runs.
        progressDialog = new ProgressDialog(getActivity());
    }

    public static void handleError(Throwable e) {
        LogUtils.logException(e);
        ToastUtils.showShort(R.string.network_error);
    }

    protected User getCurrentUser() {
        return UserPrefs.getUser(getActivity());
    }

    public void showMessage(String message) {
        showDialog("", message);
    }

    protected void showMessage(int msgId) {
        showDialog("", getString(msgId));
    }

    /**
     * Dismisses a message already shown first, then reuses the same dialog with an empty title.
     */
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
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
