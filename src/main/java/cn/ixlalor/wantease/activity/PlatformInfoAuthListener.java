/*
 * Chains two social-login steps: once authorization completes, it asks for the platform's user
 * info and passes the activity's secondaryAuthListener as the callback.
 */
package cn.ixlalor.wantease.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class PlatformInfoAuthListener implements UMAuthListener {

    final ReLoginActivity activity;

    PlatformInfoAuthListener(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        activity.shareApi.getPlatformInfo(activity, share_media,
                activity.secondaryAuthListener);
    }

    /**
     * Errors and cancels do nothing, so the info request is only made after a completed
     * authorization.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
