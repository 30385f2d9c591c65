/*
 * When social authorization completes, hands the returned key-value map to the login method picked
 * by the activity's platformIndex. The SHARE_MEDIA argument is not consulted, so platformIndex
 * must be set before authorization starts.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class SocialLoginAuthListener implements UMAuthListener {

    final ReLoginActivity activity;

    SocialLoginAuthListener(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Indexes: 0 is QQ, 1 is WeChat and 2 is Weibo, as the buttons set them. Any other value is ignored.
        switch (activity.platformIndex) {
            case 0:
                activity.loginWithQq(map);
                break;
            case 1:
                activity.loginWithWechat(map);
                break;
            case 2:
                activity.loginWithWeibo(map);
                break;

        }
    }

    /**
     * Errors and cancels leave the activity untouched, so no login method is called.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
