/*
 * Drives a WeChat login request made from NewMoreLoginActivity. onStart clears wechatLoginSuccess
 * and shows the logging-in message. onSuccess2 stores the returned user on the activity; only for
 * a code 200 reply with no user error does it set the flag and save the user as logged in.
 * onFinish dismisses the dialog. When the flag is set, it starts the main activity unless backType
 * is 5, posts the refresh events chosen by backType, closes the login screens and finishes.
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
 * WeChat login request; it follows the same success rules and navigation as the other login
 * handlers.
 */
class WechatLoginHandler extends ApiCallback {
    final NewMoreLoginActivity activity;

    WechatLoginHandler(NewMoreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared at the start so a result from an earlier login cannot leak into this one.
        activity.wechatLoginSuccess = false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        // Parse errors are caught and printed, so the flag stays false and onFinish only closes
        // the dialog.
        try {
            UserResponse userResponse = JsonUtils.fromJson(s, UserResponse.class);
            if (userResponse.getDatas() != null) {
                // The user is stored even when the reply is a failure, so activity.user holds the
                // latest reply's data, which is not always a logged-in user.
                activity.user = userResponse.getDatas();
                if (userResponse.getCode() == 200) {
                    if (activity.user.getError() != null)
                        ToastUtils.showShort(activity.user.getError());
                    else {
                        // Set only for a 200 response with no user error, before the user is saved
                        // as logged in.
                        activity.wechatLoginSuccess = true;
                        UserPrefs.saveUser(activity, activity.user);
                        UserPrefs.setLoggedIn(activity, true);

                    }
                } else
                    ToastUtils.showShort(activity.user.getError());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // Only the error is reported. The flag keeps the false value set in onStart, so onFinish
        // just closes the dialog.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        if (activity.wechatLoginSuccess) {
        	// backType 5 returns to the caller and does not start MainActivity.
        	if(activity.backType != 5) {
        		MainActivity_.intent(activity).start();
        	}
        	
            // backType 0 posts RefreshHome, 2 posts RefreshProBrand, 4 posts all three refresh
            // events and 5 posts RefreshMine. Any other value posts no refresh, but the login
            // screens still close and the activity finishes.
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
            //关闭全部登录注册页面
            EventBus.getDefault().post(new Event.CloseLoginActivitys());
            activity.finish();
        }
    }
}
