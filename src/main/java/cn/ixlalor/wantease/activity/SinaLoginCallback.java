/*
 * onStart clears sinaLoggedIn and shows the login progress message. onSuccess2 parses the
 * UserResponse into activity.user and sets the flag for code 200 with no error. onFinish dismisses
 * the dialog and, if the flag is set, opens the main screen, posts refresh events picked by
 * backType and finishes LoginActivity.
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
 * Handles the server login after Sina authorization, using sinaLoggedIn as its success flag.
 */
class SinaLoginCallback extends ApiCallback {

  final LoginActivity activity;

  SinaLoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // This flag is kept apart from loggedIn and thirdPartyLoggedIn, so only this reply's outcome
    // decides what onFinish does.
    activity.sinaLoggedIn = false;
    activity.showMessage(R.string.login_ing);
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String content) {
    // A parse failure or null field ends up in the catch, is only printed, and leaves the flag
    // false.
    try {
      UserResponse response = JsonUtils.fromJson(content, UserResponse.class);
      if (response.getDatas() != null) {
        activity.user = response.getDatas();
        if (response.getCode() == 200) {
          if (activity.user.getError() != null) {
            ToastUtils.showShort(activity.user.getError());
          } else {
            activity.sinaLoggedIn = true;
            UserPrefs.saveUser(activity, activity.user);
            UserPrefs.setLoggedIn(activity, true);
          }
        } else {
          // A code other than 200 still shows the error text carried by the user data.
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
    if (activity.sinaLoggedIn) {
      // backType 5 skips MainActivity_, and only posts RefreshMine before finishing.
      if (activity.backType != 5) {
        MainActivity_.intent(activity).start();
      }
      // Example: backType 0 posts RefreshHome, 2 posts RefreshProBrand, 4 posts all three, and
      // other values post nothing.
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
      // LoginActivity closes only after a login; on failure it stays open for another try.
      activity.finish();
    }
  }
}
