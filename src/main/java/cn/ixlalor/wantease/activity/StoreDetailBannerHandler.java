/*
 * When the banner loader sends message 0, shows the decoded bitmap in headPic and sizes the header
 * to the screen width at the image's aspect ratio. It does nothing while bitmap is null.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

class StoreDetailBannerHandler extends Handler {
	final StoreDetailActivity activity;
	StoreDetailBannerHandler(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.bitmap != null) {
			activity.headPic.setImageBitmap(activity.bitmap);
			activity.scrollOffsetA = activity.bitmap.getHeight();
			activity.scrollOffsetB = activity.bitmap.getWidth();
			DisplayMetrics dMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
			int heightPixels = dMetrics.heightPixels;
			int widthPixels = dMetrics.widthPixels;
			// The height scales with the width: a 750x300 banner on a screen 1080 pixels wide
			// gives 300*1080/750 = 432 pixels.
			float aFloat = activity.scrollOffsetA * widthPixels / activity.scrollOffsetB;
			final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(widthPixels, (int) aFloat);
			activity.scrollView.setHeaderLayoutParams(param);
		}
	}
}
