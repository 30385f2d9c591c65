/*
 * Callback that loads the order confirmation. onStart clears orderLoaded and shows a loading
 * message. onSuccess2 parses the reply into confirmOrder and refreshes the store cart list.
 * onFinish dismisses the dialog and, if the order loaded, either prompts for an address or binds
 * the address and refreshes freight. orderLoaded carries the outcome from the success step to the
 * finish step.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ConfirmOrderResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import com.alibaba.fastjson.JSONArray;

import org.apache.http.Header;

class ConfirmOrderFetchHandler extends ApiCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderFetchHandler(ConfirmOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.orderLoaded = false;
        activity.showMessage(activity.getString(R.string.text_loading));
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String content) {
        try {
            ConfirmOrderResponse response = JsonUtils.fromJson(content, ConfirmOrderResponse.class);
            // A reply without datas is ignored; orderLoaded stays false, and onFinish then only
            // closes the dialog.
            if (response.getDatas() != null) {
                activity.confirmOrder = response.getDatas();
                if (response.getCode() == 200) {

                    if (activity.confirmOrder.getError() != null) {
                        ToastUtils.showShort(activity.confirmOrder.getError());
                    } else {
                        activity.orderLoaded = true;
                        if (activity.confirmOrder.getStore_cart_list() != null) {
                            // Clearing before addAll replaces the carts instead of adding them to
                            // those from an earlier load.
                            activity.storeCarts.clear();
                            activity.storeCarts.addAll(activity.confirmOrder.getStore_cart_list());
                            activity.showStores();
                        }
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.confirmOrder.getError());
                }
            }
        } catch (Exception e) {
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
        activity.dismissDialog();
        if (activity.orderLoaded) {
            // When address_info parses as a JSON array, the dialog asks the user to add an address
            // instead of binding one.
            if (activity.confirmOrder.getAddress_info() instanceof JSONArray) {
                activity.addressPicker = new ConfirmDialog(activity, R.style.Customdialog, "",
                        activity.getString(R.string.text_please_add_address), new ConfirmOrderAddressDialogListener(this), activity.getString(R.string.determine), activity.getString(R.string.cancel));
                activity.addressPicker.show();
            } else {
                // The freight hash is stored before bindAddress and refreshFreight, which run only
                // when address_info is not a JSON array.
                activity.freightHash = activity.confirmOrder.getFreight_hash();
                activity.bindAddress();
                // A happyType of 1 skips the freight refresh; any other value triggers it.
                if (activity.happyType != 1) {
                    activity.refreshFreight();
                }
            }
        }

    }
}
