/*
 * Handles the server reply to a birthday edit on the personal-data screen. onStart clears
 * editSuccess; onSuccess2 parses the reply and, for a code 200 with status "1", sets the flag,
 * shows the new birthday and stores it on the member, while a login field starts the re-login
 * screen instead. Failures go to the shared error handler.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SubmitStatusResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class PersonalDataSubmitCallback extends ApiCallback {

    private final PersonalDataActivity activity;

    PersonalDataSubmitCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset for each request, so a flag left over from an earlier edit never counts for this
        // one.
        activity.editSuccess = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            SubmitStatusResponse meberResponse = JsonUtils.fromJson(responseString,
                    SubmitStatusResponse.class);
            if (meberResponse.getDatas() != null) {
                activity.submitStatus = meberResponse.getDatas();
                if (meberResponse.getCode() == 200) {
                    if (meberResponse.getLogin() != null) {
                        // A non-null login field takes priority: the re-login screen starts and
                        // the status is never read.
                        ReLoginActivity_.intent(activity).start();
                    } else {
                        if (activity.submitStatus.getStatus().equals("1")) {
                            activity.editSuccess = true;
                            TextViewUtils.setTextSafely(activity.birthdayText, activity.birthday);
                            activity.member.setMember_birthday(activity.birthday);
                        } else {
                            ToastUtils.showShort(activity.getString(R.string.text_edit_fial));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors, or a null status from the reply, are only logged here, and editSuccess
            // stays false.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
