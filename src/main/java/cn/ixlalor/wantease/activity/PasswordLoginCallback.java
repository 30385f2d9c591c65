/*
 * Handles the password login reply for LoginActivity. onStart clears loggedIn and shows a progress
 * message. onSuccess2 stores the user, and sets loggedIn only for code 200 with no error. onFinish
 * dismisses the dialog and, after a login, opens the main screen, posts refresh events chosen by
 * backType and finishes the activity.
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

class PasswordLoginCallback extends ApiCallback {

  final LoginActivity activity;

  PasswordLoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.loggedIn = false;
    activity.showMessage(R.string.login_ing);
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String content) {
    UserResponse response = JsonUtils.fromJson(content, UserResponse.class);
    if (response.getDatas() != null) {
      // The user is kept on the activity even when the reply carries an error, so its error text
      // can be shown below.
      activity.user = response.getDatas();
      if (response.getCode() == 200) {
        if (activity.user.getError() != null) {
          ToastUtils.showShort(activity.user.getError());
        } else {
          activity.loggedIn = true;
          // Only a reply that is free of errors saves the user and marks the login in preferences.
          UserPrefs.saveUser(activity, activity.user);
          UserPrefs.setLoggedIn(activity, true);
        }
      } else {
        ToastUtils.showShort(activity.user.getError());
      }
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
    BaseActivity.handleError(throwable);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    activity.dismissDialog();
    if (activity.loggedIn) {
      // For backType 5 no MainActivity_ is started; the activity only posts RefreshMine and
      // finishes.
      if (activity.backType != 5) {
        MainActivity_.intent(activity).start();
      }
      // Example: backType 4 posts RefreshHome, RefreshProBrand and RefreshMine, while 1, 3 and any
      // unlisted value post nothing.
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
      // Finishing happens only after a login; on failure the login screen stays open with the
      // dialog dismissed.
      activity.finish();
    }
  }
}
