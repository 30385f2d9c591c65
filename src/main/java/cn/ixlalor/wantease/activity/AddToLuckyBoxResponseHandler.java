/*
 * Passes the result of an add-to-lucky-box request back into the detail activity. onStart clears
 * luckyBoxSucceeded; on code 200 onSuccess2 stores datas in luckyBoxResult and sets the flag;
 * onFinish acts on both. A result of "1" shows a confirmation and raises the count shown in
 * collectView by one. Any other result shows the already-stored message.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.AddToLuckyBoxResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class AddToLuckyBoxResponseHandler extends ApiCallback {
    final NewGoodsDetailActivity activity;

    AddToLuckyBoxResponseHandler(NewGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.luckyBoxSucceeded = false;
    }

    @Override
    public void onSuccess2(int arg0, Header[] arg1, String arg2) {
        try {
            // Any exception while parsing or reading the reply is swallowed, which leaves
            // luckyBoxSucceeded false, so onFinish shows nothing.
            AddToLuckyBoxResponse response = JsonUtils.fromJson(arg2, AddToLuckyBoxResponse.class);
            if (null != response.getDatas()) {
                if (response.getCode() == 200) {
                    activity.luckyBoxResult = response.getDatas();
                    activity.luckyBoxSucceeded = true;
                } else if (response.getCode() == 400) {
                    // Code 400 with non-null datas shows a data-error toast and leaves the flag
                    // false, so nothing more happens in onFinish.
                    ToastUtils.showShort(activity.getString(R.string.data_error));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
        BaseActivity.handleError(arg3);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.luckyBoxSucceeded) {
            if ("1".equals(activity.luckyBoxResult)) {
                ToastUtils.showShort(activity.getString(R.string.add_to_luckybox_ok));
                // An empty collectView counts as 0, so the first success shows 1; text "4" becomes
                // 5.
                int points = 0;
                if (!"".equals(activity.collectView.getText().toString())) {
                    points = Integer.parseInt(activity.collectView.getText().toString());
                }
                points++;
                activity.collectView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(activity.collectView, String.valueOf(points));
            } else {
                ToastUtils.showShort(activity.getString(R.string.you_have_stored_the_goods));
            }
        }
    }
}
