/*
 * Handles a Weibo login made from ReLoginActivity and works through that activity's weiboLoggedIn,
 * user and backType fields. onStart resets the flag and shows the logging-in message. onSuccess2
 * parses the reply and keeps the returned user; only for code 200 with no user error does it set
 * the flag and store the user as logged in. onFinish always dismisses the dialog. On success, it
 * starts the main activity unless backType is 5, posts the refresh events for backType, asks the
 * login screens to close and finishes.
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
 * Handles the Weibo login response. On success it also closes every login screen on the stack.
 */
class WeiboLoginResponseHandler extends
        ApiCallback {
    final ReLoginActivity activity;

    WeiboLoginResponseHandler(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before each attempt so that onFinish acts only on a success in this request.
        activity.weiboLoggedIn = false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers,
                           String responseString) {
        try {
            UserResponse userResponse = JsonUtils.fromJson(
                    responseString, UserResponse.class);
            // A reply without datas neither sets the flag nor shows a message.
            if (userResponse.getDatas() != null) {
                // This is assigned before the code check, so even a failed reply replaces
                // activity.user.
                activity.user = userResponse.getDatas();
                if (userResponse.getCode() == 200) {
                    // Code 200 with an error message in the user data still counts as a failed
                    // login.
                    if (activity.user.getError() != null) {
                        ToastUtils.showShort(activity.user.getError());
                    } else {
                        activity.weiboLoggedIn = true;
                        // The user is saved before the logged-in flag is set.
                        UserPrefs.saveUser(activity, activity.user);
                        UserPrefs.setLoggedIn(activity, true);
                    }
                } else {
                    // Any code other than 200, for example 400, shows the user's error text and
                    // leaves the flag false.
                    ToastUtils.showShort(activity.user.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged. The flag stays false, so nothing navigates.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        // A failed request is only reported. The flag stays false, so onFinish closes the dialog
        // and does nothing else.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog closes on every outcome.
        activity.dismissDialog();
        if (activity.weiboLoggedIn) {
            // backType 5 skips starting the main activity.
            if (activity.backType!=5)
                MainActivity_.intent(activity).start();
            // Each backType selects which screens refresh. Type 4 refreshes all of them.
            switch (activity.backType) {
                // For example, backType 0 starts the main activity and posts only RefreshHome. An
                // unlisted value such as 1 starts it and posts no refresh.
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
            //关闭堆栈中的登录界面
            EventBus.getDefault().post(new Event.CloseLoginActivitys());
            // Finish runs after the close event is posted, so this activity ends even if it does
            // not subscribe to that event.
            activity.finish();
        }

    }
}
