/*
 * Receives a platform's profile result for LoginActivity and starts the matching server login,
 * picked by activity.platform rather than by the media argument.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.entity.SinaResult;
import cn.ixlalor.wantease.utils.JsonUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {

  final LoginActivity activity;

  ThirdPartyAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
    // Each platform (0 QQ, 1 WeChat, 2 Weibo) sends its own login request.
    switch (activity.platform) {
      case 0:
        activity.loginWithQQ(map);
        break;
      case 1:
        activity.loginWithThirdParty(map);
        break;
      case 2:
        // For platform 2 the map's "result" entry holds JSON, which is parsed into a SinaResult
        // before loginWithWeibo is called.
        SinaResult sinaResult = JsonUtils.fromJson(map.get("result"),
            SinaResult.class);
        activity.loginWithWeibo(sinaResult);
        break;
    }
  }

  /**
   * Errors and cancels do nothing, and a platform value other than 0 to 2 also sends no login
   * request.
   */
  @Override
  public void onError(SHARE_MEDIA media, int i, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA media, int i) {

  }
}
