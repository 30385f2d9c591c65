/*
 * Handles the reply to adding wish-list goods to the cart for WishOrderActivity. The activity's
 * addedToCart flag carries the result from onSuccess2 to onFinish. A 200 reply that carries a
 * login field opens ReLoginActivity; otherwise a datas value of exactly "1" counts as success.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class AddResultHandler extends ApiCallback {
    final WishOrderActivity activity;

    AddResultHandler(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset before each request so a true left by an earlier request cannot trigger the toast.
        this.activity.addedToCart = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            StringDataResponse stringDataResponse = JsonUtils.fromJson(str, StringDataResponse.class);
            if (stringDataResponse.getDatas() != null) {
                String data = stringDataResponse.getDatas();
                if (stringDataResponse.getCode() == 200) {
                    // A non-null login field sends the user to log in again instead of counting
                    // the add as done.
                    if (stringDataResponse.getLogin() != null) {
                        ReLoginActivity_.intent(this.activity).start();
                    } else if (data.equals("1")) {
                        this.activity.addedToCart = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        BaseActivity.handleError(th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // addedToCart was cleared in onStart, so failures and other replies show no toast.
        if (this.activity.addedToCart) {
            ToastUtils.showShort(this.activity.getString(R.string.text_add_success));
        }
    }
}
