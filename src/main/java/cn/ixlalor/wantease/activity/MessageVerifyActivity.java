/*
 * Confirms the number passed in as registerUserName with an SMS code, then registers it.
 * afterViews creates the API and the countdown Handler and sends the first code at once.
 * tv_send_code sends another code only while no countdown runs, and tv_next checks the typed code.
 * The callback classes are all built with this activity. In this class counting is only read, and
 * codeSent, codeAccepted, registered and user are never touched.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 短信验证: sends a code to the new number, checks it and then registers the account.
 */
@EActivity(R.layout.activity_message_verify)
public class MessageVerifyActivity extends BaseActivity {

    @ViewById(R.id.tv_send_code)
    TextView sendCodeView;
    @ViewById(R.id.et_code)
    EditText codeView;

    /**
     * Defaults to -1 when the intent has no backType extra. It is not read in this class.
     */
    @Extra("backType")
    int backType = -1;
    @Extra("register_uerName")
    String registerUserName = "";
    @Extra("register_pswStr")
    String registerPassword = "";

    private OrderApi accountService;
    Handler handler;
    int countdown = 60;
    boolean counting = false;
    boolean codeSent = false;
    boolean codeAccepted = false;
    boolean registered = false;
    User user;

    @AfterViews
    void afterViews() {
        accountService = new RemoteApiImpl();
        // The Handler takes a callback built with this activity, so its messages are handled there
        // rather than in a handleMessage override here.
        handler = new Handler(new CountdownHandlerCallback(this));
        // A code goes out as soon as the views are bound, before the user taps anything.
        sendCode();
    }

    @Click({R.id.ll_back, R.id.tv_send_code, R.id.tv_next})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_send_code:
                // A running countdown blocks a new code until it ends.
                if (!counting) {
                    sendCode();
                }
                break;
            case R.id.tv_next:
                String code = codeView.getText().toString().trim();
                // The check runs after trim, so input made only of spaces counts as empty and
                // sends no request.
                if (code.equals("")) {
                    ToastUtils.showShort(getString(R.string.text_please_code));
                } else {
                    accountService.checkMobileCode(this, registerUserName, code, new VerifyCodeCallback(this));
                }
                break;
        }
    }

    private void sendCode() {
        accountService.sendMobileCode(this, registerUserName, new SendCodeCallback(this));
    }

    void registerUser() {
        // The number and the password are each passed twice, and the two remaining arguments are
        // empty strings.
        accountService.registerByPhone(this, registerUserName, registerPassword, registerUserName, registerPassword,
                "", "", new RegisterCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so the countdown cannot tick
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
