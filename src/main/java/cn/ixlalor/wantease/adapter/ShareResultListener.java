/*
 * Turns the three share outcomes (success, error, cancel) into short toasts, using string
 * resources from the adapter's activity. SinaFriendAdapter creates one instance that all of its
 * rows' share actions use.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final SinaFriendAdapter adapter;

    ShareResultListener(SinaFriendAdapter sinaFriendAdapter) {
        adapter = sinaFriendAdapter;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // adapter.activity is read when the result arrives, not when the listener is built, so the
        // adapter's constructor has already set it by then.
        ToastUtils.showShort(adapter.activity.getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showShort(adapter.activity.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort(adapter.activity.getString(R.string.share_cancel));
    }
}
