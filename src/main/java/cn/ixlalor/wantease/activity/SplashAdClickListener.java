/*
 * Handles a tap on the splash ad. When splashData has a type, it clears autoJump and opens the
 * screen that type maps to for a result with request code 1. With no data or no type, it clears
 * autoJump, starts MainActivity_ and finishes the splash.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SplashAdClickListener implements View.OnClickListener {
	final SplashActivity activity;
	SplashAdClickListener(SplashActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		if (activity.splashData != null && activity.splashData.getType() != null) {
			activity.autoJump = false;
			// The type string is parsed with Integer.valueOf, so a non-numeric type throws. A
			// number outside 0 to 6 matches no case and opens nothing, even though autoJump is
			// already false.
			switch (Integer.valueOf(activity.splashData.getType())) {
				case 0://专栏
					CmsArticleActivity_.intent(activity)
							.extra("type", 3)
							.extra("article_id", activity.splashData.getId())
							.extra("store_id", "")
							.startForResult(1);
					break;
				case 1://WEB
					H5Activity_.intent(activity)
							.startForResult(1);
					break;
				case 2://热窗
					HotWindowMoreActivity_.intent(activity)
							.extra("type", 2)
							.startForResult(1);
					break;
				case 3://热点
					HotTopicMoreActivity_.intent(activity)
							.startForResult(1);
					break;
				case 4://广告
					AdvertisementTextActivity_.intent(activity)
							.startForResult(1);
					break;
				case 5://商品
					NewGoodsDetailActivity_.intent(activity)
							.extra("goods_id", Integer.valueOf(activity.splashData.getId()))
							.startForResult(1);
					break;
				case 6:
					SpecialDetailActivity_.intent(activity)
							.extra("special_id", activity.splashData.getId())
							.startForResult(1);
					break;
			}
		} else {
			activity.autoJump = false;
			MainActivity_.intent(activity)
					.start();
			activity.finish();
		}
	}
}
