/*
 * Loads one page of class goods. onStart clears goodsLoaded and sets pageLoading, and onSuccess2
 * parses the JSON, appends the page to buyGifts and refreshes the adapter. onFinish ends the
 * pull-to-refresh and clears pageLoading so the next page may load.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.BuyGiftResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class SearchClassGoodsResponseHandler extends ApiCallback {
	final SearchClassGoodsActivity activity;


	SearchClassGoodsResponseHandler(SearchClassGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.goodsLoaded = false;

		activity.pageLoading = true;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String responseString) {
		BuyGiftResponse response;

		try {
			response = JsonUtils.fromJson(responseString, BuyGiftResponse.class);

			if (response.getDatas() != null) {
				activity.buyGift = response.getDatas();

				if (response.getCode() == 200) {
					activity.goodsLoaded = true;
					activity.buyGifts.addAll(activity.buyGift.getGoods_list());
					// With hasmore false, noMoreData is set and page stays put; otherwise page
					// advances by one, e.g. from 1 to 2, for the next request.
					if (!response.isHasmore()) {
						activity.noMoreData = true;
					} else
						activity.page++;
				} else if (response.getCode() == 400) {
					// A 400 shows the error text from datas, which has still been stored in
					// buyGift.
					ToastUtils.showShort(activity.buyGift.getError());
				}
			}

			if (activity.goodsLoaded) {
				activity.refreshAdapter();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		//完成刷新
		activity.refreshView.onRefreshComplete();
		activity.pageLoading = false;
	}
}
