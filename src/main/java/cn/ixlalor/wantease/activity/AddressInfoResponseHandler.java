/*
 * Handles the reply to the address-detail request that AddAddressActivity sends in edit mode. It
 * writes the parsed address and the addressLoaded flag straight into the activity's fields. It
 * calls fillAddressFields only for a code 200 reply that has no error text. Request failures go to
 * BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.AddressResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads an address and fills the form once the reply holds a usable address.
 */
class AddressInfoResponseHandler extends ApiCallback {

    /**
     * Kept so the handler can set the activity's package-private address fields directly.
     */
    final AddAddressActivity activity;

    AddressInfoResponseHandler(AddAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset per request so only a 200 reply without an error fills the fields.
        activity.addressLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {

        try {
            // Any exception, whether from parsing or from reading the reply, is printed and
            // dropped, and the form stays as it was.
            AddressResponse response = JsonUtils.fromJson(responseString, AddressResponse.class);
            // Unlike the other handlers, the response object is null-checked, but the data it
            // returns is not.
            if(response != null){
                activity.address = response.getDatas();
                if(response.getCode() == 200){
                    // A 200 reply can still hold an error text, which is shown instead of filling
                    // the form.
                    if(activity.address.getError() != null){
                        ToastUtils.showShort(activity.address.getError());
                    }else{
                        activity.addressLoaded = true;
                    }
                }else if(response.getCode() == 400){
                    // For code 400 the error text comes from the returned data, which must be
                    // present.
                    ToastUtils.showShort(activity.address.getError());
                }
            }

            // Codes other than 200 and 400 leave addressLoaded false, so nothing is filled and no
            // message is shown.
            if(activity.addressLoaded){
                activity.fillAddressFields();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        // Showing the error is left to the shared BaseActivity handler; the form is not touched.
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
