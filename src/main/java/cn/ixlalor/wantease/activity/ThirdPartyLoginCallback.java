/*
 * onStart clears thirdPartyLoggedIn and shows the login progress message. onSuccess2 fills
 * activity.user and sets the flag only for code 200 with no error. onFinish dismisses the dialog
 * and, after a login, opens the main screen, posts refresh events selected by backType and closes
 * LoginActivity.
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
 * Handles the server login after third-party authorization, using thirdPartyLoggedIn as its success
 * flag.
 */
class ThirdPartyLoginCallback extends ApiCallback {

  final LoginActivity activity;

  ThirdPartyLoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Cleared before the request, so a leftover true from an earlier attempt cannot trigger
    // navigation in onFinish.
    activity.thirdPartyLoggedIn = false;
    activity.showMessage(R.string.login_ing);
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String content) {
    // A parse failure or null field is caught and only printed, so the flag stays false and
    // onFinish does nothing beyond dismissing the dialog.
    try {
      UserResponse response = JsonUtils.fromJson(content, UserResponse.class);
      if (response.getDatas() != null) {
        // The user is stored even when the reply carries an error, which lets both error branches
        // read its text.
        activity.user = response.getDatas();
        if (response.getCode() == 200) {
          if (activity.user.getError() != null) {
            ToastUtils.showShort(activity.user.getError());
          } else {
            activity.thirdPartyLoggedIn = true;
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
    if (activity.thirdPartyLoggedIn) {
      // backType 5 starts no MainActivity_ and only posts RefreshMine before finishing.
      if (activity.backType != 5) {
        MainActivity_.intent(activity).start();
      }
      // Example: backType 0 posts RefreshHome, 2 posts RefreshProBrand, 4 posts RefreshHome,
      // RefreshProBrand and RefreshMine, and any other value posts nothing.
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
      // Closing happens only after a login; a failed attempt keeps the screen open.
      activity.finish();
    }
  }
}
