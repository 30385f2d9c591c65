/*
 * Validates the title entered on the form and sends a request to create a window, with a
 * visibility flag taken from the checkbox.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 新建橱窗: creates a window, with the moment personal_id in it when one is given.
 */
@EActivity(R.layout.activity_new_window)
public class NewWindowActivity extends BaseActivity {

    @ViewById(R.id.et_title)
    EditText titleEdit;
    @ViewById(R.id.et_content)
    EditText contentEdit;
    @ViewById(R.id.cb_visible)
    CheckBox visibleBox;

    /**
     * Defaults to an empty string when the extra is absent. It is sent to createFavoritesClass as
     * it stands.
     */
    @Extra("personal_id")
    String personalId = "";

    @Click({R.id.ib_back, R.id.btn_make_sure, R.id.cb_visible})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_make_sure:
                // Titles made only of spaces trim to empty. They are rejected with a toast, and no
                // request is sent.
                String title = titleEdit.getText().toString().trim();
                if (title.equals("")) {
                    ToastUtils.showShort("请输入橱窗名称");
                    return;
                }
                // 1: everyone may see the window, 0: only its owner.
                int visibleState = visibleBox.isChecked() ? 0 : 1;
                ShopApi windowService = new MicroApiImpl();
                // The trimmed description may be empty; only the title is required.
                windowService.createFavoritesClass(this, personalId, title, contentEdit.getText().toString().trim(), visibleState,
                        getCurrentUser().getKey(), new NewWindowResponseHandler(this));
                break;
            case R.id.cb_visible:
                // A CheckBox toggles before its click listener runs, so isChecked already shows
                // the new state. After the first tap on an unchecked box, the toast says 仅自己可见.
                ToastUtils.showShort(visibleBox.isChecked() ? "仅自己可见" : "所有人可见");
                break;
        }
    }
}
