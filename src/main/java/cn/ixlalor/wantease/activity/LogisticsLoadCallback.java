/*
 * Loads shipment tracking for SeeLogisticsTwoActivity. onStart clears dataLoaded, onSuccess2
 * parses the JSON into the activity's logistics field and sets the flag only for code 200 with no
 * error text, and onFinish renders the logistics only when the flag is set.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SeeLogisticsResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class LogisticsLoadCallback extends ApiCallback {
	
	final SeeLogisticsTwoActivity activity;
	
	LogisticsLoadCallback(SeeLogisticsTwoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Cleared for each request so that only this reply's outcome decides whether onFinish
		// renders.
		activity.dataLoaded = false;
	}
	
	@Override
	public void onSuccess2(int statusCode, Header[] headers, String response) {
		try {
			SeeLogisticsResponse seeLogisticsResponse = JsonUtils.fromJson(response, SeeLogisticsResponse.class);
			if (seeLogisticsResponse.getDatas() != null) {
				// Assigned before the code check, so even a 400 reply replaces the stored
				// logistics object.
				activity.logistics = seeLogisticsResponse.getDatas();
				if (seeLogisticsResponse.getCode() == 200) {
					//成功，根据实体数据中error来判断是否有错误信息
					if (activity.logistics.getError() != null) {//错误信息toast提示
						ToastUtils.showShort(activity.logistics.getError());
					} else {//用data或user的数据来后续操作
						activity.dataLoaded = true;
					}
				} else if (seeLogisticsResponse.getCode() == 400) {
					//失败
					ToastUtils.showShort(activity.logistics.getError());
				}
			}
		} catch (Exception e) {
			// Parse errors are printed and swallowed; dataLoaded stays false, so nothing is
			// rendered.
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
		if (activity.dataLoaded) {
			activity.renderLogistics();
		}
	}
}
