/*
 * Handles one page of search results for SearchGoodsActivity and writes straight into that
 * activity's fields. onStart marks a load as in progress. onSuccess2 appends the page's goods,
 * records whether more pages exist and chooses between the grid and the empty view. onFinish ends
 * the refresh animation and clears the loading flag on both success and failure.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.entities.SearchGoodsResult;
import cn.ixlalor.wantease.response.responses.SearchGoodsListResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads search results and switches between the result list and the empty view.
 */
class SearchGoodsResponseHandler extends ApiCallback {
	final SearchGoodsActivity activity;

	SearchGoodsResponseHandler(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Cleared here so that the adapter is notified below only after a code 200 response.
		activity.goodsLoaded = false;
		// This handler's onFinish clears the loading flag, which reopens pull to refresh.
		activity.loading = true;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String responseString) {
		final SearchGoodsListResponse r;
		try {
			r = JsonUtils.fromJson(responseString, SearchGoodsListResponse.class);

			if (r.getDatas() != null) {
				SearchGoodsResult goods = r.getDatas();

				if (r.getCode() == 200) {
					activity.goodsLoaded = true;
					if (goods != null)
						activity.goodsList.addAll(goods.getGoods_list());
					// When hasmore is false, paging stops. Otherwise the counter advances, so
					// after page 2 the next load asks for page 3.
					if (!r.isHasmore()) {
						activity.noMore = true;
					} else {
						activity.page++;
					}
				} else if (r.getCode() == 400) {
					ToastUtils.showShort(goods.getError());
				}
				// Runs for any response code with data, so the view switch also follows a 400
				// response; an empty page shows the empty container.
				if (goods.getGoods_list().size() > 0) {
					activity.backContainer.setVisibility(View.GONE);
					activity.refreshView.setVisibility(View.VISIBLE);
				} else {
					activity.backContainer.setVisibility(View.VISIBLE);
					activity.refreshView.setVisibility(View.GONE);
				}
			} else {
				// Shows a toast when the response carries no data.
				ToastUtils.showShort("查询不到此数据");
			}

			// Only a code 200 response changes the list, so only then is the adapter told to
			// redraw.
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
		activity.refreshView.onRefreshComplete();
		activity.loading = false;
	}
}
