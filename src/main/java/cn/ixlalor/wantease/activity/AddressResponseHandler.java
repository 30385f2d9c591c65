/*
 * Handles the address-list reply for AddressActivity: onSuccess2 parses the body into an
 * AddressResponse, stores its datas on the activity and, on code 200 with no error, sets the
 * activity's loading flag and adds the returned addresses. onFinish always ends the list view's
 * refresh state, then redraws the adapter only when loading is set. Network failures are passed to
 * BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.AddressResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class AddressResponseHandler extends ApiCallback {
    final AddressActivity activity;

    AddressResponseHandler(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            AddressResponse response = JsonUtils.fromJson(s, AddressResponse.class);
            if (response != null) {
                // The datas are stored before the code check so that both the 200 and 400 branches
                // can read the error text from them.
                activity.address = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.address.getError() != null)
                        ToastUtils.showShort(activity.address.getError());
                    else {
                        activity.loading = true;
                        // addAll appends to whatever the list already holds; nothing here clears
                        // earlier entries.
                        activity.addresses.addAll(activity.address.getAddress_list());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.address.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors and null datas end up here; they are printed and not rethrown.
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
        activity.listView.onRefreshComplete();
        if (activity.loading) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
