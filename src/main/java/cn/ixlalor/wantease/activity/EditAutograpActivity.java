/*
 * Edits the autograp text: afterViews puts the extra into the editor, shows 100 minus its length
 * as the remaining count and attaches a text watcher, and the complete button sends autograp to
 * the profile API.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SubmitStatus;
import cn.ixlalor.wantease.utils.TextViewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_autograp)
public class EditAutograpActivity extends BaseActivity {

    @Extra
    String autograp = "";
    @ViewById
    TextView countView;
    @ViewById
    EditText contentEdit;
    /**
     * 提交状态
     */
    SubmitStatus status;
    /**
     * 网络请求
     */
    private CommentApi autographService;
    /**
     * 默认剩余数
     */
    int remainingCount = 100;
    boolean saved = false;

    @AfterViews
    void afterViews() {

        contentEdit.setText(autograp);
        // For example a 5-character autograp leaves 95; a text longer than 100 characters makes
        // the count negative.
        remainingCount -= autograp.length();
        TextViewUtils.setTextSafely(countView, "" + remainingCount);

        autographService = new MemberApiImpl();
        contentEdit.addTextChangedListener(new AutographTextWatcher(this));
    }

    @Click({R.id.ll_back, R.id.tv_complete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_complete:
                submit();
                break;
        }
    }

    private void submit() {

        // Only the fourth profile value is filled, with the autograp field; the other three are
        // passed as empty strings.
        autographService.saveProfile(this, getCurrentUser().getKey(), "", "", "", autograp, new EditAutographResponseHandler(this));
    }
}
