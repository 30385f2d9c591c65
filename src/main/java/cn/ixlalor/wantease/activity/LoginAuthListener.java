/*
 * Authorization callback for LoginActivity that, on success, asks the share API for the user's
 * platform profile and sends the result to thirdPartyAuthListener.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {

  final LoginActivity activity;

  LoginAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
    activity.shareApi.getPlatformInfo(activity, media, activity.thirdPartyAuthListener);
  }

  /**
   * Errors and cancels are ignored, so no profile request follows them.
   */
  @Override
  public void onError(SHARE_MEDIA media, int i, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA media, int i) {

  }
}
