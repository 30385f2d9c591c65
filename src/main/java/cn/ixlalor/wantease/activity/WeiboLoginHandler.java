/*
 * Handles a Weibo login made from NewMoreLoginActivity, with weiboLoginSuccess as the shared
 * success flag. onStart resets the flag and shows the logging-in message. onSuccess2 keeps the
 * returned user on the activity; for a code 200 reply with no user error, it sets the flag and
 * saves the user as logged in. On success, onFinish starts the main activity unless backType is 5,
 * posts the refresh events for backType and finishes.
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
 * Weibo login request; it follows the same rules as QqLoginHandler.
 */
class WeiboLoginHandler extends ApiCallback {
    final NewMoreLoginActivity activity;

    WeiboLoginHandler(NewMoreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset per request so a stale success cannot navigate away.
        activity.weiboLoginSuccess = false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            UserResponse response = JsonUtils.fromJson(s, UserResponse.class);
            // A null datas field leaves the flag false, so the screen stays open with no message.
            if (response.getDatas() != null) {
                // The user is stored before the code is checked, so a failed reply still replaces
                // activity.user.
                activity.user = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.user.getError() != null)
                        ToastUtils.showShort(activity.user.getError());
                    else {
                        // Success needs both code 200 and a null user error.
                        activity.weiboLoginSuccess = true;
                        // The user is saved before being marked as logged in.
                        UserPrefs.saveUser(activity, activity.user);
                        UserPrefs.setLoggedIn(activity, true);
                    }
                } else
                    ToastUtils.showShort(activity.user.getError());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // Failures are only reported. The flag stays false from onStart, so onFinish closes the
        // dialog and the activity stays open.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog is dismissed on every outcome, before the success check.
        activity.dismissDialog();
        if (activity.weiboLoginSuccess) {
        	// backType 5 skips MainActivity and only posts RefreshMine.
        	if(activity.backType != 5) {
        		MainActivity_.intent(activity).start();
        	}
        	
            // backType 0 posts RefreshHome, 2 posts RefreshProBrand, 4 posts all three events and
            // 5 posts RefreshMine. Other values post nothing, but the activity still finishes.
            switch (activity.backType) {
                case 0:
                    EventBus.getDefault().post(new Event.RefreshHome());
                    break;
                case 2:
                    EventBus.getDefault().post(new Event.RefreshProBrand());
                    break;
                case 4:
                    EventBus.getDefault().post(new Event.RefreshHome());
                    EventBus.getDefault().post(new Event.RefreshProBrand());
                    EventBus.getDefault().post(new Event.RefreshMine());
                    break;
                case 5:
                    EventBus.getDefault().post(new Event.RefreshMine());
                    break;
            }
            // Only this activity is finished here, and no close-all event is posted.
            activity.finish();
        }
    }
}
