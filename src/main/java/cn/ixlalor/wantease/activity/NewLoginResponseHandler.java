/*
 * Drives the login request for NewLoginActivity: onStart clears loggedIn and shows a progress
 * message, and onSuccess2 parses a UserResponse and, on code 200 with no error, saves the user
 * through UserPrefs and sets loggedIn. onFinish dismisses the dialog and, only when loggedIn is
 * true, opens MainActivity_ unless backType is 5, posts refresh events chosen by backType, posts
 * CloseLoginActivitys and finishes the activity. Network failures go to BaseActivity.handleError.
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

class NewLoginResponseHandler extends ApiCallback {
    final NewLoginActivity activity;

    NewLoginResponseHandler(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset first so that a true left over from an earlier attempt cannot make onFinish
        // navigate away after this attempt fails.
        activity.loggedIn = false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        UserResponse userResponse = JsonUtils.fromJson(s, UserResponse.class);
        // A response with no datas is dropped without any message, and loggedIn stays false.
        if (userResponse.getDatas() != null) {
            // The user is stored before the code check so that its error text can be shown for
            // both 200 and non-200 replies.
            activity.user = userResponse.getDatas();
            if (userResponse.getCode() == 200) {
                if (activity.user.getError() != null)
                    ToastUtils.showShort(activity.user.getError());
                else {
                    activity.loggedIn = true;
                    UserPrefs.saveUser(activity, activity.user);
                    // Saving the user and setting the logged-in flag here, before onFinish posts
                    // its events, lets listeners read the new user when they refresh.
                    UserPrefs.setLoggedIn(activity, true);

                }
            } else
                ToastUtils.showShort(activity.user.getError());
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        if (activity.loggedIn) {
        	// backType 5 stays on the current stack without launching MainActivity_; every other
        	// value, including ones the switch below does not list, starts it.
        	if(activity.backType != 5) {
        		MainActivity_.intent(activity).start();
        	}
        	
            // Example: backType 4 posts RefreshHome, RefreshProBrand and RefreshMine, while values
            // such as 1 or 3 post no refresh event but still navigate and close.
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
