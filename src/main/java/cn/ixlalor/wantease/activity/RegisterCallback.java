/*
 * Handles the registration request for MessageVerifyActivity. onSuccess2 stores the returned user
 * on the activity; on a 200 without an error it sets registered, saves the user and marks the app
 * logged in through UserPrefs. onFinish closes the progress dialog. It then either toasts success,
 * opens MainActivity_, posts a refresh event chosen by backType and finishes the activity, or
 * toasts the failure text.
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

class RegisterCallback extends ApiCallback {

    final MessageVerifyActivity activity;

    RegisterCallback(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registered is this request's success flag. The progress message shown here is closed in
        // onFinish.
        activity.registered = false;
        activity.showMessage(R.string.register_ing);
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        UserResponse response = JsonUtils.fromJson(content, UserResponse.class);
        // A reply without datas leaves registered false, so onFinish reports failure.
        if (response.getDatas() != null) {
            activity.user = response.getDatas();
            if (response.getCode() == 200) {
                if (activity.user.getError() != null) {
                    ToastUtils.showShort(activity.user.getError());
                } else {
                    activity.registered = true;
                    UserPrefs.saveUser(activity, activity.user);
                    UserPrefs.setLoggedIn(activity, true);
                }
            } else {
                ToastUtils.showShort(activity.user.getError());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        if (activity.registered) {
            ToastUtils.showShort(activity.getString(R.string.text_regist_success));
            MainActivity_.intent(activity).start();
            // backType 0 posts RefreshHome and 4 posts RefreshMine; any other value posts nothing.
            switch (activity.backType) {
                case 0:
                    EventBus.getDefault().post(new Event.RefreshHome());
                    break;
                case 4:
                    EventBus.getDefault().post(new Event.RefreshMine());
                    break;
            }
            // finish comes only after MainActivity_ is started and the event is posted.
            activity.finish();
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_regist_fail));
        }
    }
}
