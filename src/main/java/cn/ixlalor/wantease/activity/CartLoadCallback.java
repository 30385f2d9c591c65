package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ShoppingCarResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CartLoadCallback extends ApiCallback {
	
	final ShoppingCarActivity activity;
	
	CartLoadCallback(ShoppingCarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// cartLoaded is this request's success flag. It is cleared at the start, so onFinish
		// refreshes only after a good response.
		activity.cartLoaded = false;
		activity.showMessage(activity.getString(R.string.text_loading));
	}
	
	@Override
	public void onSuccess2(int statusCode, Header[] headers, String response) {
		try {
			ShoppingCarResponse shoppingCarListResponse = JsonUtils.fromJson(response, ShoppingCarResponse.class);
			if (shoppingCarListResponse.getDatas() != null) {
				// shoppingCar is replaced whenever data is present, even if the response carries
				// an error.
				activity.shoppingCar = shoppingCarListResponse.getDatas();
				if (shoppingCarListResponse.getCode() == 200) {
					//成功，根据实体数据中error来判断是否有错误信息
					if (activity.shoppingCar.getError() != null) {//错误信息toast提示
						ToastUtils.showShort(activity.shoppingCar.getError());
					} else {//用data或user的数据来后续操作
						// Only code 200 with no error text counts as success.
						activity.cartLoaded = true;
					}
				} else if (shoppingCarListResponse.getCode() == 400) {
					//失败
					ToastUtils.showShort(activity.shoppingCar.getError());
				}
			}
		} catch (Exception e) {
			// A parse failure is printed and swallowed, and cartLoaded stays false, so refreshAdapter
			// is skipped.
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
		// The progress dialog is dismissed whether or not the load succeeded.
		activity.dismissDialog();
		if (activity.cartLoaded) {
			activity.refreshAdapter();
		}
	}
}
