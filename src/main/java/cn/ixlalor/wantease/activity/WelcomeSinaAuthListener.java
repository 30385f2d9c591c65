/*
 * Authorization listener for LoginWelcomeActivity that passes the returned map straight to the
 * activity's handleWechatUser.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WelcomeSinaAuthListener implements UMAuthListener {

  final LoginWelcomeActivity activity;

  WelcomeSinaAuthListener(LoginWelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
    activity.handleWechatUser(map);
  }

  /**
   * Errors and cancels are ignored, so handleWechatUser runs only after a completed authorization.
   */
  @Override
  public void onError(SHARE_MEDIA media, int i, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA media, int i) {

  }
}
