/*
 * Reacts to the outcome of a share: success, error and cancel each show their own short toast and
 * then finish the share activity, so the screen closes whatever the outcome.
 */
package cn.ixlalor.wantease.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
	
	final ShareActivity activity;
	
	ShareResultListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(SHARE_MEDIA platform) {
		Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(activity, " 分享取消了", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
