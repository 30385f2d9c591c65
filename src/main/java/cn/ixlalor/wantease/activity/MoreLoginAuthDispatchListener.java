/*
 * Completes a third-party login for NewMoreLoginActivity: when authorization finishes, the
 * activity's loginPlatform value chooses which of its WeChat, QQ or Weibo callbacks receives the
 * returned key-value map.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class MoreLoginAuthDispatchListener implements UMAuthListener {
    final NewMoreLoginActivity activity;

    MoreLoginAuthDispatchListener(NewMoreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
        // The SHARE_MEDIA argument is ignored; only loginPlatform decides, with 0, 1 and 2 mapped
        // to the three callbacks and any other value doing nothing.
        switch ((activity.loginPlatform)) {
            case 0:
                activity.wechatLoginCallback(stringStringMap);
                break;
            case 1:
                activity.qqLoginCallback(stringStringMap);
                break;
            case 2:
                activity.weiboLoginCallback(stringStringMap);
                break;
        }
    }

    /**
     * Authorization errors and cancellation are dropped with no message to the user.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
