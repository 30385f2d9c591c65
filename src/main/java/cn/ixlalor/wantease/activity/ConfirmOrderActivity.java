/*
 * Drives the order confirmation screen. afterViews creates the remote API and a StoreCartAdapter
 * over storeCarts, then requests the buy info for the current user's key, cartId, ifcart and
 * happyType. Either address row opens AddressActivity_ for a result, and onAddressResult stores
 * the chosen address, shows it and may ask for new freight. Submitting needs orderLoaded and an
 * address, and sends the offpay hashes held in the fields.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.StoreCartAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.AddressL;
import cn.ixlalor.wantease.entity.ChangeAddress;
import cn.ixlalor.wantease.entity.ConfirmOrder;
import cn.ixlalor.wantease.entity.OrderStoreCart;
import cn.ixlalor.wantease.entity.PayOrder;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;
import cn.ixlalor.wantease.weiget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 确认订单: loads the order (buy_step1), the freight for its address, and submits it (buy_step2).
 */
@EActivity(R.layout.activity_confirm_order)
public class ConfirmOrderActivity extends BaseActivity {

    @ViewById(R.id.tv_name)
    TextView nameView;
    @ViewById(R.id.tv_phone)
    TextView phoneView;
    @ViewById(R.id.tv_address)
    TextView addressView;
    @ViewById(R.id.tv_total)
    TextView totalView;
    @ViewById(R.id.lv_store)
    MyListView storeList;

    /**
     * 1: from the cart, 0: bought at once ("goods_id|num").
     */
    @Extra("ifcart")
    int ifcart = 0;
    @Extra("cart_id")
    String cartId = "";
    /**
     * 1: an order of the happy-send kind, which has no freight step.
     */
    @Extra("happyType")
    int happyType = 0;

    private OrderApi orderService;
    private StoreCartAdapter storeAdapter;
    /**
     * storeAdapter is built over this same list in afterViews; showStores and showAddress only
     * call notifyDataSetChanged and never rebind it.
     */
    List<OrderStoreCart> storeCarts = new ArrayList<OrderStoreCart>();
    ConfirmOrder confirmOrder;
    /**
     * Submit taps are ignored without any message until this is true; nothing in this class sets
     * it.
     */
    boolean orderLoaded = false;
    ConfirmDialog addressPicker;
    String freightHash;
    ChangeAddress changeAddress;
    boolean addressChanged = false;
    /**
     * Both offpay hashes go into submitOrder unchanged; this class reads them but never assigns
     * them.
     */
    String offpayHash;
    String offpayHashBatch;
    PayOrder payOrder;
    boolean payReady = false;
    /**
     * Comes from buy_step1's address info or from the address picker; while it is null, submit
     * shows a toast instead of sending.
     */
    private AddressL address;

    @AfterViews
    void afterViews() {
        orderService = new RemoteApiImpl();
        storeAdapter = new StoreCartAdapter(this, R.layout.lv_store_cart_item, storeCarts);
        storeList.setAdapter(storeAdapter);
        // The reply goes to ConfirmOrderFetchHandler, which is given this activity; cartId comes
        // before ifcart in this call.
        orderService.fetchBuyInfo(this, getCurrentUser().getKey(), cartId, ifcart, happyType,
                new ConfirmOrderFetchHandler(this));
    }

    @Click({R.id.ll_back, R.id.rl_address, R.id.tv_submit, R.id.ll_no_address})
    void onOrderClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_address:
                // Both rows use request code 1, so either answer lands in onAddressResult. Type 1
                // comes from the shown address row, and type 2 from the no-address row that
                // showAddress hides.
                AddressActivity_.intent(this).extra("type", 1).startForResult(1);
                break;
            case R.id.ll_no_address:
                AddressActivity_.intent(this).extra("type", 2).startForResult(1);
                break;
            case R.id.tv_submit:
                if (!orderLoaded) {
                    return;
                }
                if (address == null) {
                    ToastUtils.showShort(getString(R.string.text_please_add_address));
                    return;
                }
                // ifcart comes before cartId here, the reverse of fetchBuyInfo's order. The empty
                // strings and -1 values fill positions this screen leaves unset, and "online" is
                // sent as a literal.
                orderService.submitOrder(this, getCurrentUser().getKey(), ifcart, cartId, address.getAddress_id(), "",
                        offpayHash, offpayHashBatch, "online", "", "", -1, "", "", -1, "", happyType,
                        new ConfirmOrderPayHandler(this));
                break;
        }
    }

    /**
     * Shows the order's stores once buy_step1 has answered, whether or not the order has an address.
     */
    void showStores() {
        storeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the order's address and its stores once buy_step1 has answered.
     */
    void bindAddress() {
        // Round-tripping through JSON turns whatever getAddress_info returns into an AddressL;
        // showAddress then assumes that both confirmOrder and address are non-null.
        address = JsonUtils.fromJson(JsonUtils.toJson(confirmOrder.getAddress_info()), AddressL.class);
        showAddress();
    }

    private void showAddress() {
        storeAdapter.notifyDataSetChanged();
        findViewById(R.id.rl_address).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_no_address).setVisibility(View.GONE);
        // For example, an order amount of 25.00 is shown as ¥25.00.
        TextViewUtils.setTextSafely(totalView, "¥" + confirmOrder.getOrder_amount());
        TextViewUtils.setTextSafely(nameView, address.getTrue_name());
        TextViewUtils.setTextSafely(phoneView, address.getMob_phone());
        // Area info and street are joined by one space; for example, area "A" and address "B" give
        // "A B".
        TextViewUtils.setTextSafely(addressView, address.getArea_info() + " " + address.getAddress());
    }

    /**
     * Asks the freight for the current address; the reply's offpay hashes go with the order.
     */
    void refreshFreight() {
        // Needs address to be non-null and freightHash to be set; onAddressResult sets freightHash
        // from confirmOrder right before calling this.
        orderService.changeOrderAddress(this, getCurrentUser().getKey(), freightHash, address.getCity_id(),
                address.getArea_id(), new ConfirmOrderChangeAddressHandler(this));
    }

    @OnActivityResult(1)
    void onAddressResult(int resultCode, Intent data) {
        // AddressActivity answers 15 (type 1) or 19 (type 2) with the chosen address.
        if ((resultCode == 15 || resultCode == 19) && data != null) {
            // The picked address is stored even if buy_step1 has not answered, but it is shown and
            // priced only when confirmOrder already exists.
            address = (AddressL) data.getSerializableExtra("address_info");
            if (address != null && confirmOrder != null) {
                freightHash = confirmOrder.getFreight_hash();
                showAddress();
                if (happyType != 1) {
                    refreshFreight();
                }
            }
        }
    }
}
