/*
 * Downloads the store's app banner bytes with HttpUtils.fetchBytes and decodes them into
 * activity.bitmap. It then sends message 0 to activity.handler so the banner can be shown.
 */
package cn.ixlalor.wantease.activity;

import android.graphics.BitmapFactory;

import cn.ixlalor.wantease.utils.HttpUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

class StoreDetailBannerLoader implements Runnable {
	final StoreDetailActivity activity;
	StoreDetailBannerLoader(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		try {
			byte[] buffer = HttpUtils.fetchBytes(activity.designerStore.getStore_info().getApp_banner());
			if (buffer != null) {
				activity.bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			} else {
				ToastUtils.showShort("Image error");
			}
			// The message is sent whether or not bytes came back, and the handler's null check
			// decides what to do.
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
