/*
 * Handles the network callbacks of a QQ login started from ReLoginActivity, using that activity's
 * qqLoggedIn, user and backType fields as shared state. onStart clears the flag and shows a
 * progress message. onSuccess2 parses the reply and, on a clean 200, sets the flag and persists
 * the user. onFinish acts on the flag: it may open MainActivity_, posts refresh events chosen by
 * backType and finishes the activity. Non-200 codes and errors carried in the user data appear as
 * short toasts, and transport failures go to BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.UserResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Handles the QQ login response, using qqLoggedIn as the success flag.
 */
class QqLoginResponseHandler extends
        ApiCallback {
    /**
     * Owning activity; results are handed back by writing its fields, not through a return value.
     */
    final ReLoginActivity activity;

    QqLoginResponseHandler(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared at start because onFinish treats it as this request's success.
        activity.qqLoggedIn =false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers,
                           String responseString) {
        try {
            UserResponse userResponse = JsonUtils.fromJson(
                    responseString, UserResponse.class);
            if (userResponse.getDatas() != null) {
                // Kept on the activity even on a non-200 code, because that branch reads its error
                // text.
                activity.user = userResponse.getDatas();
                if (userResponse.getCode() == 200) {
                    // Code 200 with an error in the user data still counts as a failure.
                    if (activity.user.getError() != null) {
                        ToastUtils.showShort(activity.user.getError());
                    } else {
                        activity.qqLoggedIn =true;
                        // The user is saved before the logged-in flag is set.
                        UserPrefs.saveUser(activity, activity.user);
                        UserPrefs.setLoggedIn(activity, true);
                    }
                } else {
                    // Any code other than 200 shows the error from the user data and leaves
                    // qqLoggedIn false.
                    ToastUtils.showShort(activity.user.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged and no navigation happens.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        // Parsing is skipped; qqLoggedIn stays false from onStart, so onFinish only dismisses the
        // dialog.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog closes on every outcome.
        activity.dismissDialog();
        if (activity.qqLoggedIn) {
            // backType 5 skips the main activity. All other types open it.
            if (activity.backType!=5)
                MainActivity_.intent(activity).start();
            // Type 4 refreshes all three areas. Unlisted types refresh nothing.
            switch (activity.backType) {
                case 0:
                    EventBus.getDefault().post(new Event.RefreshHome());
                    break;
                case 2:
                    EventBus.getDefault().post(new Event.RefreshProBrand());
                    break;
                case 5:
                    EventBus.getDefault().post(new Event.RefreshMine());
                    break;
                case 4:
                    EventBus.getDefault().post(new Event.RefreshHome());
                    EventBus.getDefault().post(new Event.RefreshProBrand());
                    EventBus.getDefault().post(new Event.RefreshMine());
                    break;
                default:
                    break;
            }
            // Finishing happens only on success; after any failure this screen stays open.
            activity.finish();
        }

    }
}
