/*
 * Handles the network callbacks of a QQ login started from NewMoreLoginActivity, sharing that
 * activity's qqLoginSuccess, user and backType fields. onStart clears the flag and shows a
 * progress message. onSuccess2 parses the body, stores the user on the activity and, on a clean
 * 200, sets the flag and persists the login. onFinish closes the dialog and, only if the flag is
 * set, navigates, posts refresh events and finishes the activity. onFinish sees a success only if
 * onSuccess2 ran before it for the same request.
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
 * QQ login request; on success it finishes only this activity and posts no close-all event.
 */
class QqLoginHandler extends ApiCallback {
    /**
     * Owning activity; every outcome of the request is written into its fields rather than
     * returned.
     */
    final NewMoreLoginActivity activity;

    QqLoginHandler(NewMoreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset for each request so that onFinish acts only on this attempt's result.
        activity.qqLoginSuccess = false;
        activity.showMessage(R.string.login_ing);
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        // A parse failure or a missing datas field leaves qqLoginSuccess false and shows no
        // message.
        try {
            UserResponse userResponse = JsonUtils.fromJson(s, UserResponse.class);
            if (userResponse.getDatas() != null) {
                // Stored before the code check so that the non-200 branch can toast the user's
                // error text.
                activity.user = userResponse.getDatas();
                if (userResponse.getCode() == 200) {
                    if (activity.user.getError() != null)
                        ToastUtils.showShort(activity.user.getError());
                    else {
                        // This is the only path that counts as success: code 200 and no error on
                        // the user.
                        activity.qqLoginSuccess = true;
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
        // Failures never reach onSuccess2, so the flag keeps the false set in onStart and onFinish
        // only dismisses the dialog.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        if (activity.qqLoginSuccess) {
        	// backType 5 skips MainActivity and only posts RefreshMine.
        	if(activity.backType != 5) {
        		MainActivity_.intent(activity).start();
        	}
        	
            // Example: backType 4 opens MainActivity_ and posts all three refresh events; backType
            // 1 or 3 opens MainActivity_ but posts nothing, because no case matches.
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
            // Only this activity is finished here; other login pages stay open.
            activity.finish();
        }
    }
}
