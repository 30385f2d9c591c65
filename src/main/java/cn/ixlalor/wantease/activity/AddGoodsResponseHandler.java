/*
 * Parses the add-to-cart reply and passes the outcome through the activity's addedToCart flag:
 * onStart clears it, onSuccess2 may set it, and onFinish reads it. A reply that carries a login
 * value opens the re-login screen instead of setting the flag. Any exception while parsing or
 * reading the reply is only printed and leaves the flag false.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Handles the add-to-cart response and shows a toast once addedToCart is set.
 */
class AddGoodsResponseHandler extends ApiCallback {

    final NewGoodsDetailActivity activity;

    AddGoodsResponseHandler(NewGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.addedToCart = false;
    }

    @Override
    public void onSuccess2(int arg0, Header[] arg1, String response) {
        try {
            // The flag is set only when datas is non-null, code is 200, login is null and datas
            // equals "1". For example, code 200 with datas "0" leaves it false, so onFinish shows
            // no toast.
            StringDataResponse res = JsonUtils.fromJson(response, StringDataResponse.class);
            if (null != res.getDatas()) {
                String info = res.getDatas();
                if (res.getCode() == 200) {
                    if (null != res.getLogin()) {
                        ReLoginActivity_.intent(activity).start();
                    } else {
                        //加入购物车成功
                        if (info.equals("1")) {
                            activity.addedToCart = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
        BaseActivity.handleError(arg3);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // addedToCart is cleared in onStart, so only a request that succeeded shows the
        // toast.
        if (activity.addedToCart) {
            ToastUtils.showShort(activity.getString(R.string.text_add_success));
        }
    }
}
