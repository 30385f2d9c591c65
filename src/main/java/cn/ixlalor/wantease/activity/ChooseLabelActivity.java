/*
 * Takes a label the user types, posts it on the default EventBus together with its type, and
 * closes the screen.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 添加标签: a brand (type 1), price (2) or place (3) label for the photo being tagged.
 */
@EActivity(R.layout.activity_choose_label)
public class ChooseLabelActivity extends BaseActivity {

    @ViewById(R.id.tv_title)
    TextView titleView;
    @ViewById(R.id.et_label)
    EditText labelEdit;

    /**
     * Defaults to 1, the brand label, when no type extra is given.
     */
    @Extra("type")
    int type = 1;

    @AfterViews
    void afterViews() {
        // Any type other than 1 or 2 gets the place title, so an unexpected value such as 5 still
        // shows 地点.
        TextViewUtils.setTextSafely(titleView, type == 1 ? "品牌" : type == 2 ? "价格" : "地点");
    }

    @Click({R.id.ll_back, R.id.tv_ok})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                // The text is trimmed, so a label of only spaces gets the toast and the screen
                // stays open.
                String label = labelEdit.getText().toString().trim();
                if (label.equals("")) {
                    ToastUtils.showShort("请输入标签");
                } else {
                    // AddTagActivity puts the label on the photo.
                    EventBus.getDefault().post(new Event.Label(label, type));
                    // The screen closes only after a non-empty label has been posted; back closes
                    // it without posting anything.
                    finish();
                }
                break;
        }
    }
}
