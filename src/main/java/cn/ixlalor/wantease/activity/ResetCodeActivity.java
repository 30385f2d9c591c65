/*
 * Lets the user enter a new password and sends it, with the registered user name, through the
 * remote account API. ResetCodeResponseHandler reacts to the answer.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 重置密码: sets a new password for the verified number register_uerName.
 */
@EActivity(R.layout.activity_reset_code)
public class ResetCodeActivity extends BaseActivity {

    @ViewById(R.id.et_code)
    EditText codeEdit;
    @ViewById(R.id.cb_psw_v)
    CheckBox showPswCheck;

    /**
     * Stays -1 when the launching intent has no backType extra.
     */
    @Extra("backType")
    int backType = -1;
    @Extra("register_uerName")
    String registerUserName = "";

    private OrderApi accountService;
    boolean passwordReset = false;
    boolean submitted = false;

    @AfterViews
    void afterViews() {
        // Created after views are bound, within the same call that sets the click listeners, so a
        // tap on Next cannot come before it.
        accountService = new RemoteApiImpl();
        showPswCheck.setOnCheckedChangeListener(new ResetCodePasswordToggleListener(this));
    }

    @Click({R.id.iv_back, R.id.tv_next})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                String password = codeEdit.getText().toString().trim();
                // Checked before validation, so taps while submitted is true show no toast either.
                if (submitted) {
                    return;
                }
                // Example: "  12345 " trims to five characters and gets the six-character toast;
                // "123456" is sent.
                if (password.equals("")) {
                    ToastUtils.showShort(getString(R.string.please_input_new_psw));
                } else if (password.length() < 6) {
                    ToastUtils.showShort(getString(R.string.must_six_num_psw));
                } else {
                    accountService.findPassword(this, registerUserName, password, new ResetCodeResponseHandler(this));
                }
                break;
        }
    }
}
