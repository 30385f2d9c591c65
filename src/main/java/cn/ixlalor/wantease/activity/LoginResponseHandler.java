/*
 * Handles the server reply to a login request sent from ReLoginActivity and writes the outcome
 * back into that activity's fields. onStart clears loggedIn and shows a progress message.
 * onSuccess2 parses the JSON, stores the user, and sets loggedIn only on a clean success. onFinish
 * reads loggedIn and backType to decide whether to open the main screen, which refresh events to
 * post, and whether to close the activity.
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

class LoginResponseHandler extends
        ApiCallback {
    /**
     * The activity whose loggedIn, user and backType fields this handler shares with the
     * activity's own code.
     */
    final ReLoginActivity activity;

    LoginResponseHandler(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset first so that a success from an earlier request cannot make this request's
        // onFinish navigate away.
        activity.loggedIn = false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers,
                           String responseString) {
        UserResponse userResponse = JsonUtils.fromJson(
                responseString, UserResponse.class);
        // With no datas nothing is stored and loggedIn stays false, so onFinish only dismisses the
        // dialog.
        if (userResponse.getDatas() != null) {
            activity.user = userResponse.getDatas();
            if (userResponse.getCode() == 200) {
                // A 200 reply whose user carries an error text still counts as a failed login.
                if (activity.user.getError() != null) {
                    ToastUtils.showShort(activity.user.getError());
                } else {
                    activity.loggedIn = true;
                    UserPrefs.saveUser(activity, activity.user);
                    UserPrefs.setLoggedIn(activity, true);

                }
            } else {
                ToastUtils.showShort(activity.user.getError());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        // loggedIn is false after a failure, so the screen stays open for another try.
        if (activity.loggedIn) {
            // Example: backType 4 opens MainActivity_ and posts all three refresh events, backType
            // 5 only posts RefreshMine, and 1 or 3 open MainActivity_ with no event.
            if (activity.backType!=5)
                MainActivity_.intent(activity).start();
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
            activity.finish();
        }

    }
}
