/*
 * Handles the server reply when EditSexActivity submits a sex change. onStart clears the
 * activity's saved flag. onSuccess2 parses the JSON into a SubmitStatusResponse, and on a
 * successful save it sets saved, hands the chosen sex back to the caller and closes the screen.
 * onFailure passes errors to BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SubmitStatusResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class EditSexResponseHandler extends ApiCallback {
    final EditSexActivity activity;

    EditSexResponseHandler(EditSexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.saved = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            SubmitStatusResponse submitStatusResponse = JsonUtils.fromJson(content, SubmitStatusResponse.class);
            if (submitStatusResponse.getDatas() != null) {
                // The data is stored on the activity before the code check, so submitStatus
                // changes even when the code is not 200.
                activity.submitStatus = submitStatusResponse.getDatas();
                if (submitStatusResponse.getCode() == 200) {
                    if (submitStatusResponse.getLogin() != null) {
                        // With code 200, a non-null login field opens ReLoginActivity_ instead of
                        // applying the result, and saved stays false.
                        ReLoginActivity_.intent(activity).start();
                    } else {
                        if (activity.submitStatus.getStatus().equals("1")) {
                            activity.saved = true;
                            Intent intent = new Intent();
                            intent.putExtra("sex", activity.sex);
                            // The caller receives result code 17 with the sex extra; this path
                            // runs only when the status string is exactly "1".
                            activity.setResult(17, intent);
                            activity.finish();
                        } else {
                            ToastUtils.showShort(activity.getString(R.string.text_edit_fial));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors and null accesses, such as a missing status, are only printed and leave
            // saved false.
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
    }
}
