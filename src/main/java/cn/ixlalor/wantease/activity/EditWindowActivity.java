/*
 * Edits the title and content of a favorites class, pre-filled from launch extras. On confirm it
 * sends both values, with the class id, through `editFavoritesClass` to
 * `EditWindowResponseHandler`.
 */
package cn.ixlalor.wantease.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_window)
public class EditWindowActivity extends BaseActivity {
    private static final String TAG = "NewWindowActivity";

    @Extra
    String favoritesContent;

    @ViewById
    EditText contentEdit;

    @ViewById
    EditText titleEdit;

    @Extra
    String className;

    @Extra
    String favClassId;

    OrderApi service;

    @AfterViews
    void afterViews() {
        service = new RemoteApiImpl();
        TextViewUtils.setTextSafely(titleEdit, className);
        TextViewUtils.setTextSafely(contentEdit, favoritesContent);
    }

    @Click({R.id.ib_back, R.id.btn_make_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_make_sure:
                // The check trims the title, so a title of only spaces is rejected. Content may be
                // empty.
                if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入标题");
                } else {
                    submitWindow();
                }
                break;
        }
    }

    public void submitWindow() {
        // Unlike the check, the value sent is untrimmed, so a title of "  A " is submitted with
        // its spaces.
        String className = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();

        // favClassId comes only from the launch extra and stays null if the caller did not supply
        // it.
        service.editFavoritesClass(this, getCurrentUser().getKey(), favClassId, className, content, new EditWindowResponseHandler(this));
    }

}
