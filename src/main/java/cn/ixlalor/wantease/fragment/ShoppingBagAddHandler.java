/*
 * Handles the reply to adding goods to the cart from ShoppingBagFragment. onStart clears
 * addedToCart. onSuccess2 parses the JSON and sets the flag only for code 200 with no login field
 * and data "1". onFinish shows a success toast when the flag is set, and also refreshes the cart
 * if the handler was built with refresh true. A login field opens the re-login screen. Failures go
 * to BaseFragment.handleError.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class ShoppingBagAddHandler extends ApiCallback {

    final ShoppingBagFragment fragment;

    final boolean isRefresh;

    ShoppingBagAddHandler(ShoppingBagFragment f, boolean refresh) {
        fragment = f;
        isRefresh = refresh;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set true again only when the reply data is "1".
        fragment.addedToCart = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        StringDataResponse stringDataResponse;
        try {
            stringDataResponse = JsonUtils.fromJson(responseString, StringDataResponse.class);

            if (stringDataResponse.getDatas() != null) {
                String code = stringDataResponse.getDatas();
                //判断返回是否有错误
                if (stringDataResponse.getCode() == HttpStatus.SC_OK) {
                    if (stringDataResponse.getLogin() != null) {
                        // When a login field is present, the re-login screen opens and addedToCart
                        // stays false, so no toast follows.
                        ReLoginActivity_.intent(fragment.getActivity())
                                .start();
                    } else {
                        if (code.equals("1")) {
                            fragment.addedToCart = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (fragment.addedToCart) {
            ToastUtils.showShort(fragment.getString(R.string.text_add_success));
            // isRefresh is fixed per handler at construction; with false, the toast still shows
            // but the cart is not reloaded.
            if (isRefresh) {
                fragment.refreshCart();
            }
        }

    }
}
