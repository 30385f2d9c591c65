/*
 * Lets the user type a feedback message and submit it. afterViews creates the member service and
 * attaches a text watcher to the input field. The submit button sends content with the current
 * user's key only when hasContent passes, and the back row finishes the activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feed_back)
public class FeedbackActivity extends BaseActivity {
    @ViewById
    EditText messageInput;

    private CommentApi service;
    String content = "";
    boolean feedbackSent = false;

    @AfterViews
    void afterViews() {
        service = new MemberApiImpl();
        messageInput.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @Click({R.id.ll_back, R.id.tv_submit})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                if (hasContent()) {
                    submitFeedback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only an exact empty string fails, because content is not trimmed: a single space passes and
     * is sent. On failure a short toast asks for input and false is returned.
     */
    private boolean hasContent() {
        boolean valid = true;
        if (content.equals("")) {
            ToastUtils.showShort("请输入您的问题");
            valid = false;
        }
        return valid;
    }

    private void submitFeedback() {
        service.addFeedback(this , getCurrentUser().getKey(), content, new FeedbackResponseHandler(this));
    }

}
