/*
 * Handles the login reply for LoginWelcomeActivity. onStart clears loggedIn and shows a progress
 * message. onSuccess2 stores the user and sets loggedIn only for code 200 with no error. onFinish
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

class WelcomeLoginResponseHandler extends ApiCallback {

  final LoginWelcomeActivity activity;

  WelcomeLoginResponseHandler(LoginWelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Cleared first, so only this reply can make onFinish navigate away.
    activity.loggedIn = false;
    activity.showMessage(R.string.login_ing);
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String content) {
    // Parse failures and null fields are caught and only printed, leaving loggedIn false.
    try {
      UserResponse response = JsonUtils.fromJson(content, UserResponse.class);
      if (response.getDatas() != null) {
        // Stored even when there is an error, so the error branches can show the user's error
        // text.
        activity.user = response.getDatas();
        if (response.getCode() == 200) {
          if (activity.user.getError() != null) {
            ToastUtils.showShort(activity.user.getError());
          } else {
            activity.loggedIn = true;
            UserPrefs.saveUser(activity, activity.user);
            UserPrefs.setLoggedIn(activity, true);
          }
        } else {
          // A code other than 200 also shows the user's error text.
          ToastUtils.showShort(activity.user.getError());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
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
      // backType 5 starts no MainActivity_ and only posts RefreshMine before finishing.
      if (activity.backType != 5) {
        MainActivity_.intent(activity).start();
      }
      // Example: backType 2 posts RefreshProBrand alone, 4 posts RefreshHome, RefreshProBrand and
      // RefreshMine, and unlisted values post nothing.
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
      // The welcome screen closes only after a login; otherwise it stays open.
      activity.finish();
    }
  }
}
