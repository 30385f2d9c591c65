/*
 * Edits the user's nickname: afterViews puts the name extra into the editor and attaches a text
 * watcher, and the complete button saves it through the member API unless it is empty.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SubmitStatus;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_name)
public class EditNameActivity extends BaseActivity {

    @Extra
    String name = "";
    @ViewById
    EditText nameEdit;
    /**
     * 提交状态
     */
    SubmitStatus status;
    /**
     * 网络请求
     */
    private CommentApi nameService;

    /**
     * Set only from outside this class; nothing here reads it.
     */
    boolean saved = false;

    @AfterViews
    void afterViews() {

        nameEdit.setText(name);

        nameService = new MemberApiImpl();
        nameEdit.addTextChangedListener(new NameTextWatcher(this));
    }

    @Click({R.id.ll_back, R.id.tv_complete})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_complete:
                // An empty name is rejected with a short toast and nothing is sent; the back
                // button just finishes.
                if (!name.equals("")) {
                    submit();
                } else {
                    ToastUtils.showShort("昵称不能为空");
                }
                break;
        }
    }

    private void submit() {

        // The name goes in the first profile value; the other three are sent as empty strings.
        nameService.saveProfile(this,
                getCurrentUser().getKey(), name, "", "", "", new NameSubmitCallback(this));
    }

}
