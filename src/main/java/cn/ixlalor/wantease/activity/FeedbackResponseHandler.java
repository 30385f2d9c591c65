/*
 * Tracks a feedback submission for FeedbackActivity through the activity's feedbackSent flag.
 * onStart clears the flag. onSuccess2 sets it only when the code is 200, there is no login field
 * and the data string is exactly "1". onFinish reads the flag, and when it is set it shows a
 * success toast and closes the screen.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FeedbackResponseHandler extends ApiCallback {
    final FeedbackActivity activity;

    FeedbackResponseHandler(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.feedbackSent = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            StringDataResponse feedbackResponse = JsonUtils.fromJson(content, StringDataResponse.class);
            if (feedbackResponse.getDatas() != null) {
                if (feedbackResponse.getCode() == 200) {
                    if (feedbackResponse.getLogin() != null) {
                        // With code 200, a login field opens LoginActivity_ and leaves
                        // feedbackSent false, so the feedback screen stays open underneath.
                        LoginActivity_.intent(activity).start();
                    } else {
                        if (feedbackResponse.getDatas().equals("1")) {
                            activity.feedbackSent = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors are only printed, and feedbackSent stays false, so onFinish shows no
            // toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.feedbackSent) {
            ToastUtils.showShort("提交成功");
            activity.finish();
        }
    }
}
