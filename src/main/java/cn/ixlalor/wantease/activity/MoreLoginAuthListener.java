/*
 * Starts the profile step of a third-party login: once authorization completes, it asks the
 * activity's shareApi for the user's info on the same platform and hands the results to the
 * activity's platformInfoListener.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class MoreLoginAuthListener implements UMAuthListener {
    final NewMoreLoginActivity activity;

    MoreLoginAuthListener(NewMoreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
        activity.shareApi.getPlatformInfo(activity, share_media, activity.platformInfoListener);
    }

    /**
     * A failed or cancelled authorization makes no profile request.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
