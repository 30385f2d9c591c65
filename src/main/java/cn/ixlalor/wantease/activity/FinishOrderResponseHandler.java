/*
 * Loads order-completion data for FinishOrderActivity. onStart clears the loaded flag. onSuccess2
 * parses a FinishOrderResponse, stores its data as activity.order and sets loaded when the code is
 * 200 and no error is reported. onFinish uses order to open the gift-card screen or to refresh the
 * receiver section and the order list.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.FinishOrderResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FinishOrderResponseHandler extends ApiCallback {
    final FinishOrderActivity activity;

    FinishOrderResponseHandler(FinishOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            FinishOrderResponse finishOrderResponse = JsonUtils.fromJson(content, FinishOrderResponse.class);
            if (finishOrderResponse.getDatas() != null) {
                // order is assigned before the code check, so the 400 branch below can read its
                // error text.
                activity.order = finishOrderResponse.getDatas();
                if (finishOrderResponse.getCode() == 200) {
                    if (activity.order.getError() != null) {
                        ToastUtils.showShort(activity.order.getError());
                    } else {
                        activity.loaded = true;
                    }
                } else {
                    if (finishOrderResponse.getCode() == 400) {
                        ToastUtils.showShort(activity.order.getError());
                    }
                }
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
        // Both loaded and non-null receiver info are required; otherwise nothing is refreshed or
        // opened.
        if (activity.loaded && activity.order.getReciver_info() != null) {
            // A null address opens SendGiftCardActivity_ and finishes this activity. finish() does
            // not return from this method, so refreshReceiver and refreshList below still run.
            if (activity.order.getReciver_info().getAddress() == null) {
                SendGiftCardActivity_.intent(activity).start();
                activity.finish();
            }
            activity.refreshReceiver();
            // The order list is optional; when it is null, only the receiver section is refreshed.
            if (activity.order.getOrder_list() != null) {
                activity.refreshList();
            }
        }
    }
}
