/*
 * Callback for the address change request on the order screen. It parses the reply into the
 * activity's changeAddress and sets addressChanged only for a 200 reply that carries no error. On
 * finish, it copies the two offpay hashes into the activity when that flag is set. The flag is
 * reset at start, so an earlier success cannot carry over into a later failed request.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ChangeAddressResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ConfirmOrderChangeAddressHandler extends ApiCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderChangeAddressHandler(ConfirmOrderActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.addressChanged = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String content) {
        try {
            ChangeAddressResponse response = JsonUtils.fromJson(content, ChangeAddressResponse.class);
            if (response.getDatas() != null) {
                // The reply data is stored even for code 400, so its error text can be shown.
                activity.changeAddress = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.changeAddress.getError() != null) {
                        ToastUtils.showShort(activity.changeAddress.getError());
                    } else {
                        activity.addressChanged = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.changeAddress.getError());
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged: addressChanged stays false and the stored hashes are
            // left as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String content, Throwable e) {
        BaseActivity.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The flag, not which callback ran, decides whether the hashes are copied.
        if (activity.addressChanged) {
            activity.offpayHash = activity.changeAddress.getOffpay_hash();
            activity.offpayHashBatch = activity.changeAddress.getOffpay_hash_batch();
        }
    }
}
