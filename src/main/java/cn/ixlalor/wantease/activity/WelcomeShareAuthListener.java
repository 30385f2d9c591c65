/*
 * Authorization listener for LoginWelcomeActivity; once authorization completes, it requests the
 * platform profile through the activity's shareAPI.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WelcomeShareAuthListener implements UMAuthListener {

  final LoginWelcomeActivity activity;

  WelcomeShareAuthListener(LoginWelcomeActivity activity) {
    this.activity = activity;
  }

  /**
   * The authorization map itself goes unused; only the media value is passed on.
   */
  @Override
  public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
    // The profile goes to userInfoListener. Errors and cancels are ignored, so nothing further
    // happens.
    activity.shareAPI.getPlatformInfo(activity, media, activity.userInfoListener);
  }

  @Override
  public void onError(SHARE_MEDIA media, int i, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA media, int i) {

  }
}
