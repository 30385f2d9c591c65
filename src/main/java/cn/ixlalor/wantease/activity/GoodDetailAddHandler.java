/*
 * Handles the reply to an add request on the good-detail page and reports through the activity's
 * specChecked flag. For a code-200 reply with non-null data, a non-null login field opens
 * ReLoginActivity_ instead. Otherwise a data text of "1" sets specChecked, which onFinish turns
 * into the add-success toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodDetailAddHandler extends ApiCallback {
    final GoodDetailActivity activity;

    GoodDetailAddHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // onStart adds nothing to the base call, so specChecked keeps whatever value it had before
        // this request.
        super.onStart();
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            StringDataResponse response = JsonUtils
                    .fromJson(s, StringDataResponse.class);
            if (response.getDatas() != null) {
                String isLoginOrSuccess = response.getDatas();
                if (response.getCode() == 200) {
                    // The login field is checked before the data text, so a reply that asks for
                    // login never sets specChecked.
                    if (response.getLogin() != null) {
                        ReLoginActivity_.intent(activity).start();
                    } else {
                        if (isLoginOrSuccess.equals("1")) {
                            activity.specChecked = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged; specChecked is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.specChecked) {
            ToastUtils.showShort(activity.getString(R.string.text_add_success));
        }
    }
}
