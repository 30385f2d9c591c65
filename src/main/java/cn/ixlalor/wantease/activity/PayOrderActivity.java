/*
 * Payment screen that shows a price and a payment number handed in as extras, and starts a WeChat
 * payment for that number. afterViews fills the labels once the views are bound. The pay button
 * runs WechatPayOrderTask with paySn. payByWeixin then reads order to decide between opening
 * FinishOrderActivity and staying with a toast.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.wxapi.PrepayOrder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 支付订单: shows the amount of the order pay_sn and pays it by WeChat.
 */
@EActivity(R.layout.activity_pay_order)
public class PayOrderActivity extends BaseActivity {

    @ViewById(R.id.tv_price)
    TextView priceView;
    @ViewById(R.id.tv_pay_sn)
    TextView paySnView;
    @ViewById(R.id.iv_wechat)
    ImageView wechatView;

    @Extra("price")
    String price = "";
    @Extra("pay_sn")
    String paySn = "";
    /**
     * 0: from the confirmed order, 1: from the order list.
     */
    @Extra("type")
    int type = 0;
    @Extra("happyType")
    int happyType = 0;

    PrepayOrder order;

    @AfterViews
    void afterViews() {
        // The currency sign is always prefixed, so an empty price shows just "¥".
        TextViewUtils.setTextSafely(priceView, "¥" + price);
        TextViewUtils.setTextSafely(paySnView, paySn);
        // WeChat is the only payment row, so its icon is selected from the start, and tapping the
        // row keeps it selected.
        wechatView.setSelected(true);
    }

    @Click({R.id.ll_back, R.id.rl_wechat, R.id.tv_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_wechat:
                wechatView.setSelected(true);
                break;
            case R.id.tv_pay:
                // paySn is the only order data passed on; price, type and happyType are not sent
                // with the payment.
                new WechatPayOrderTask(this, paySn).execute();
                break;
        }
    }

    /**
     * The WeChat SDK is not part of the app: only an order that the ordering service answers as
     * paid goes on to the paid-order screen, any other stays unpaid.
     */
    void payByWeixin(String prepayId) {
        if (order.isPaid()) {
            FinishOrderActivity_.intent(this).extra("pay_sn", paySn).start();
            // Finishing here removes the pay screen from the back stack, so going back from the
            // finished-order screen skips it.
            finish();
        } else {
            ToastUtils.showShort("微信支付未完成，订单未支付");
        }
    }
}
