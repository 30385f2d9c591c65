/*
 * Callback for one page of a store's goods. onStart sets refreshing so that scroll-to-bottom holds
 * back further loads until onFinish clears it. A 200 reply appends goods_list to goodsList and
 * then sets noMore or increments page. The adapter is refreshed inside onSuccess2 rather than in
 * onFinish.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StoreGoodsResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Appends one page of store goods; goodsLoaded is this request's success flag.
 */
class StoreDetailGoodsHandler extends ApiCallback {
	final StoreDetailActivity activity;
	StoreDetailGoodsHandler(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.goodsLoaded = false;
		activity.refreshing = true;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String data) {
		try {
			final StoreGoodsResponse response = JsonUtils.fromJson(data, StoreGoodsResponse.class);
			if (response.getDatas() != null) {
				// storeGoods is kept before the code check so the 400 branch can show its error
				// text.
				activity.storeGoods = response.getDatas();
				if (response.getCode() == 200) {
					activity.goodsLoaded = true;
					activity.goodsList.addAll(activity.storeGoods.getGoods_list());
					if (!response.isHasmore()) {
						activity.noMore = true;
					} else {
						activity.page++;
					}
				} else if (response.getCode() == 400) {
					ToastUtils.showShort(activity.storeGoods.getError());
				}
			}
			// goodsLoaded is set only on the 200 path, so a 400 reply or missing data leaves the
			// adapter untouched.
			if (activity.goodsLoaded) {
				activity.refreshGoodsAdapter();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		BaseActivity.handleError(error);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.refreshing = false;
	}
}
